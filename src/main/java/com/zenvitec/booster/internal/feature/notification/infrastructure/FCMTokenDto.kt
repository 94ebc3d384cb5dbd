/*
 * Request body for uploading a token, serialized by Gson under the JSON key token.
 */
package com.zenvitec.booster.internal.feature.notification.infrastructure

import com.google.gson.annotations.SerializedName

internal data class FCMTokenDto(
    @SerializedName("token")
    val token: String
)
