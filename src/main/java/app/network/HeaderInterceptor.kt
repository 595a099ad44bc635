package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * This single instance holds no state, so every client may share it.
 */
object HeaderInterceptor : Interceptor {

    // Passes the request on as a fresh, unchanged copy.
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
                .build()

        return chain.proceed(request)
    }
}
