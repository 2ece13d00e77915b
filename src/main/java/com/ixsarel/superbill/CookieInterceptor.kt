/*
 * Intercepts responses to the two registration endpoints and reads the whole body so it can be
 * inspected. A 200 response whose parsed error text equals one fixed message triggers a
 * synchronous re-login. The login uses the stored login name and the migrated password. The first
 * response is then closed, and the original request is sent again with the login's Set-Cookie
 * value (else the first response's) as its Authorization header. Every other registration response
 * is returned with a rebuilt copy of its body. Requests to any other URL pass through untouched.
 */
package com.ixsarel.superbill

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixsarel.superbill.data.ResponseWrapper
import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.data.network.NetworkService
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class CookieInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request always runs first, so the URL check below decides only what happens to its
        // result.
        val response = chain.proceed(chain.request())
        val original = chain.request()
        if (original.url.toString().contains("api_main_reg") ||
            original.url.toString().contains("api_main_legal_reg")) {
            val body = response.body!!
            // string() reads the body to the end and can be read only once.
            val bodyString = body.string()
            println("Interceptor response:  $bodyString")
            val wrapperType = object : TypeToken<ResponseWrapper<Universal>>() {}.type
            // Only 200 responses are parsed and checked for the session error. Any other code
            // skips straight to the body copy.
            if (response.code == 200){
                val wrapper = Gson().fromJson<ResponseWrapper<Universal>>(bodyString, wrapperType)

                // A response with no error object gives null here, never matches, and so is passed
                // on.
                if(wrapper.error?.err == "Ви не увійшли до кабінету"){
                    if (chain.request().url.toString().contains("api_main_reg") ||
                        chain.request().url.toString().contains("api_main_legal_reg")){
                        Log.i("info", "intercept: session expired")
                        // Session expired: log in again with the stored credentials and retry the request
                        val login = App.context!!.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("login", "log")!!
                        // This also moves any plain-text password into encrypted storage. An empty
                        // string is sent when no password is stored.
                        val password = EncryptedSharedPref.migrateAndGetPass(App.context!!) ?: ""
                        println("login : $login")
                        val loginCall = NetworkService.retrofitService().loginCall(login, password)

                        // execute() blocks the interceptor's thread until the login call
                        // completes.
                        val loginResponse = loginCall.execute()
                        println("Login Response: $loginResponse")
                        // The retry carries the session the login answered with, else the one the
                        // error response set.
                        val cookie = (loginResponse.headers()["Set-Cookie"] ?: response.header("Set-Cookie")).toString()
                        // The earlier response must be closed before the chain proceeds with a new
                        // request.
                        response.close()
                        val newRequest = original.newBuilder()
                            .header("Authorization", cookie)
                            .method(original.method, original.body)
                            .build()
                        return chain.proceed(newRequest)
                    }
                }
            }
            // The body was consumed above, so hand on a fresh copy of it
            return response.newBuilder()
                .body(ResponseBody.create(body.contentType(), bodyString))
                .build()
        }
        println("coockie")
        return  response
    }



}
