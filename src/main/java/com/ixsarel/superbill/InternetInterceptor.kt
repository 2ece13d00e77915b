package com.ixsarel.superbill

import com.ixsarel.superbill.view.BaseActivity
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Fails a call with a readable message instead of sending it when the device has no network.
 */
class InternetInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!BaseActivity.isNetworkAvailable(App.context)) {
            throw IOException("Відсутнє підключення до Інтернету. Перевірте з'єднання та спробуйте ще раз.")
        }
        return chain.proceed(chain.request())
    }
}
