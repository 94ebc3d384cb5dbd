/*
 * Holds a notification button's label and an optional scheme, built from the data-layer model
 * through fromData. It is written to a Parcel by hand: writeToParcel stores text, then scheme, and
 * ButtonDomainCreator reads them back in that same order. The other extra payload types use that
 * creator to read each button in their lists.
 */
package co.dalleno.notification.domain.model.payload.extra

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import co.dalleno.notification.data.model.payload.extra.NotificationPayloadExtraButtonData

@Keep
data class NotificationPayloadExtraButtonDomain(
    val text: String,
    val scheme: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The two strings must stay in this order, because createFromParcel reads them by
        // position, not by name.
        dest.writeString(text)
        dest.writeString(scheme)
    }

    companion object {

        /**
         * Copies both fields one to one, so a null scheme on the data model stays null here.
         */
        fun fromData(data: NotificationPayloadExtraButtonData): NotificationPayloadExtraButtonDomain {
            return NotificationPayloadExtraButtonDomain(
                text = data.text,
                scheme = data.scheme,
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPayloadExtraButtonDomain> = ButtonDomainCreator()

    }

    class ButtonDomainCreator : Parcelable.Creator<NotificationPayloadExtraButtonDomain> {

        override fun createFromParcel(parcel: Parcel): NotificationPayloadExtraButtonDomain {
            // The text is read with !!, so a null string in the first slot throws a
            // NullPointerException; only the scheme may come back null.
            return NotificationPayloadExtraButtonDomain(
                text = parcel.readString()!!,
                scheme = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<out NotificationPayloadExtraButtonDomain?> =
            arrayOfNulls(size)

    }
}
