/*
 * Gson maps this network shape of one page entry: an id, a destination type and a destination, all
 * read from snake_case JSON keys as strings.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal data class PageResponseDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("destination_type")
    val destinationType: String,
    @SerializedName("destination")
    val destination: String
)
