/*
 * Gson request body that sends one gifticon id under the gifticon_id key.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal data class PublishGifticonRequestDto(@SerializedName("gifticon_id") val gifticonId: String)
