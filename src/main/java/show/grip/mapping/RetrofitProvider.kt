/*
 * Builds Retrofit clients that share one OkHttp client and an error-handling call adapter, and
 * keeps each in a map so repeated calls with the same settings return the same instance. The three
 * builders differ in base URL, in converter (Gson or kotlinx Json) and in a boolean stored in the
 * cache key. On a miss the client is built and then stored, so a malformed URL throws from
 * toHttpUrl before any entry is stored.
 */
package show.grip.mapping

import cache.RetrofitCacheKey
import com.google.gson.Gson
import app.debug.UrlProvider
import errorhandling.ErrorHandlingCallAdapterFactory
import kotlinx.serialization.json.Json
import app.network.http.HttpClientFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Builds Retrofit instances and caches them per base URL, adapter kind and converter.
 */
class RetrofitProvider(
    val clientProvider: HttpClientFactory,
    val urlProvider: UrlProvider
) {
    companion object {
        /**
         * Content type handed to the Json converter; only createJsonRetrofit uses it.
         */
        val jsonMediaType = "application/json".toMediaType()
    }

    val gson: Gson = Gson()
    val json: Json = Json {
        coerceInputValues = true
        ignoreUnknownKeys = true
    }
    /**
     * Entries are never removed, so each distinct key keeps its Retrofit for the provider's
     * lifetime.
     */
    val retrofitCache = mutableMapOf<RetrofitCacheKey, Retrofit>()

    /**
     * With default arguments this targets the same grip URL as createGripRetrofit, yet the
     * differing flag makes the two cache separate, identically configured instances.
     */
    fun createRetrofit(baseUrl: String = urlProvider.gripUrl, gson: Gson = this.gson): Retrofit {
        // The flag true separates this builder's entries from the grip and JSON builders, which use
        // false. Keys compare the Gson and Json instances as well.
        retrofitCache[RetrofitCacheKey(baseUrl, true, gson, null)]?.let { return it }
        return Retrofit.Builder()
            .baseUrl(baseUrl.toHttpUrl())
            .client(clientProvider.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(gson))
            .build()
            .also { retrofitCache[RetrofitCacheKey(baseUrl, true, gson, null)] = it }
    }

    fun createGripRetrofit(gson: Gson = this.gson): Retrofit {
        val gripUrl = urlProvider.gripUrl
        // The URL is read on every call, so a changed gripUrl gets its own entry while the old one
        // stays cached.
        retrofitCache[RetrofitCacheKey(gripUrl, false, gson, null)]?.let { return it }
        return Retrofit.Builder()
            .baseUrl(gripUrl.toHttpUrl())
            .client(clientProvider.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(gson))
            .build()
            .also { retrofitCache[RetrofitCacheKey(gripUrl, false, gson, null)] = it }
    }

    fun createJsonRetrofit(json: Json = this.json): Retrofit {
        val gripUrl = urlProvider.gripUrl
        // The key leaves the Gson slot null, but the call adapter still gets the provider's own
        // gson, so only the Json instance varies the entry.
        retrofitCache[RetrofitCacheKey(gripUrl, false, null, json)]?.let { return it }
        return Retrofit.Builder()
            .baseUrl(gripUrl.toHttpUrl())
            .client(clientProvider.okHttpClient)
            .addConverterFactory(json.asConverterFactory(jsonMediaType))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(gson))
            .build()
            .also { retrofitCache[RetrofitCacheKey(gripUrl, false, null, json)] = it }
    }
}
