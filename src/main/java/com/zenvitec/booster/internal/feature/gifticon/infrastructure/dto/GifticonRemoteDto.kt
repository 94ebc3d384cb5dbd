/*
 * Gson-mapped shape of one gifticon record from the server, which GifticonMapper turns into a
 * domain Gifticon.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto

import com.google.gson.annotations.SerializedName

/**
 * Only imageUrl is nullable; every other field is a plain string that the mapper reads without
 * checks.
 */
internal data class GifticonRemoteDto(
    @SerializedName("id") val id: String,
    @SerializedName("tag_text") val tagText: String,
    @SerializedName("title") val title: String,
    @SerializedName("date") val date: String,
    @SerializedName("state") val state: String,
    @SerializedName("image_url") val imageUrl: String?
)
