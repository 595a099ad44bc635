package app.network

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    /**
     * The url argument is the only input to each call.
     */
    @Streaming
    @GET
    fun getFile(@Url url: String): Observable<ResponseBody>
}
