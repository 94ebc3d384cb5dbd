/*
 * Holds review, inquiry and order-product figures, each defaulting to zero, so an instance can be
 * built without arguments.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class ServiceQualityInfoResponse(
    val ratioAvg: Double = 0.0,
    val reviewCount: Long = 0,
    val repliedInquiryCount: Int = 0,
    val inquiryCount: Int = 0,
    val orderProductCountInDueDate: Int = 0,
    val orderProductCount: Int = 0
)
