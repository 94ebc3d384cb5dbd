/*
 * Carries a verification URL and an authorization URL and writes them to Android Parcels by hand.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import android.os.Parcel
import android.os.Parcelable

internal data class Referral(
    val verificationUrl: String,
    val authorizationUrl: String,
) : Parcelable {
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Order matters: createFromParcel reads the first string as verificationUrl and the second
        // as authorizationUrl.
        out.writeString(verificationUrl)
        out.writeString(authorizationUrl)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Referral> {
        /**
         * A null string in the parcel makes !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Referral =
            Referral(
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<Referral?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Referral> = Creator()
    }
}
