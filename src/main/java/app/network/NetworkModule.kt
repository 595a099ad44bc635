/*
 * Holds the HTTP client, the Retrofit instance and the API service as lazy singletons. Reading api
 * creates retrofit, which in turn creates okHttpClient, so nothing is built until the service is
 * first used.
 */
package app.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object NetworkModule {

    val api: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }

    /**
     * It is lazy, so declaring it after api is harmless.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder().apply {
            baseUrl("https://service.example/api/v1/")
            client(okHttpClient)
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // Callbacks run on one background thread, not the main thread.
            callbackExecutor(Executors.newSingleThreadExecutor())
        }.build()
    }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            addNetworkInterceptor(HttpLoggingInterceptor().apply {
                // NONE logs nothing; raise the level to see traffic.
                level = HttpLoggingInterceptor.Level.NONE
            })

            // Application interceptors run once per call, even across redirects.
            addInterceptor(HeaderInterceptor)

            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
        }.build()
    }
}
