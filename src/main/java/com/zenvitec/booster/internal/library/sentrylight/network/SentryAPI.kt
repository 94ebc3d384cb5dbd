package com.zenvitec.booster.internal.library.sentrylight.network

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEvent
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** Sentry's store endpoint of the DSN's project. */
internal interface SentryAPI {
    @POST("store/")
    fun sendEvent(@Body event: SentryEvent): Single<StoreResponse>

    data class StoreResponse(@SerializedName("id") val id: String)
}
