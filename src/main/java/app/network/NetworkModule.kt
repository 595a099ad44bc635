package app.network

import f.b.a_2

import i.a.a.h_2

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object NetworkModule {

    /**
     * Built on first access, which in turn builds the Retrofit instance and HTTP client.
     */
    val api: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder().apply {
            // The trailing slash keeps relative endpoint paths resolving beneath v1.
            baseUrl("https://service.example/api/v1/")
            client(okHttpClient)
            a(i.b.a.a_2.a())
            a(h_2.a())
            // Callbacks run in order on one background thread, not the main thread.
            callbackExecutor(Executors.newSingleThreadExecutor())
        }.build()
    }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            b(a_2().apply {
                a(a_2.a_3.NONE)
            })

            a(HeaderInterceptor)

            a(30, TimeUnit.SECONDS)
            b(60, TimeUnit.SECONDS)
            c(60, TimeUnit.SECONDS)
        }.build()
    }
}
