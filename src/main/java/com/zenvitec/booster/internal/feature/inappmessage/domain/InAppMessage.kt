/*
 * Parcelable value holding one message's campaign id, deep link, destination and image URL, all
 * non-null.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class InAppMessage(
    val campaignId: String,
    val deepLink: String,
    val destination: String,
    val imageUrl: String
) : Parcelable
