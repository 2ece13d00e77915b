/*
 * Holds the one OkHttp client that every ApiMain instance shares, and builds those instances on
 * demand with Retrofit and Gson. The client is created when the object is first used, so its
 * timeouts, interceptors and in-memory cookie store last for the whole process. retrofitService()
 * reads server anew on each call, so a change to server affects only services built afterwards.
 */
package com.ixsarel.superbill.data.network

import com.ixsarel.superbill.CookieInterceptor
import com.ixsarel.superbill.InternetInterceptor

import java.net.CookieManager
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkService {
    /** Address of the cabinet's server; null keeps the addresses the app names. The start and the tests set it. */
    var server: String? = null

    /**
     * BASIC logs the request line and the response status with its timing, but not headers or
     * bodies.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }


    private val baseInterceptor: Interceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            val url = request.url.newBuilder().build()
            request = request.newBuilder().url(url).build()
            return chain.proceed(request)
        }
    }


    /**
     * Application interceptors run in the order they are added, so the logger sees each request
     * before the later interceptors handle it. The CookieManager keeps cookies in memory only, and
     * they are shared by every service built here.
     */
    private val client: OkHttpClient = OkHttpClient.Builder().connectTimeout(12, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).addInterceptor(loggingInterceptor)
        .addInterceptor(baseInterceptor).addInterceptor(InternetInterceptor()).addInterceptor(CookieInterceptor())
        .cookieJar(JavaNetCookieJar(CookieManager())).build()


    /**
     * With server set to S, login resolves to
     * S/ip_cabinet/restfull_api/improvise/api_main/login_api.json; Retrofit requires the trailing
     * slash, and it keeps the endpoint paths under improvise/.
     */
    fun retrofitService(): ApiMain =
        Retrofit.Builder().baseUrl("${server ?: "https://cabinet.example"}/ip_cabinet/restfull_api/improvise/")
            .addConverterFactory(GsonConverterFactory.create()).client(client).build().create(ApiMain::class.java)
}
