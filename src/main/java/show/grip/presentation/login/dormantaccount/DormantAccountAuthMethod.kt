/*
 * Describes the two ways a dormant account can be confirmed, by mail or by mobile phone, as a
 * sealed Parcelable so a value can pass between Android components. Each subclass carries a masked
 * contact value, string resource ids for its title, description and button, and an auth type
 * string, with defaults set per subclass. Each writeToParcel and its CREATOR must keep the same
 * field order: one string, three ints, then one string. isButtonVisible is derived from the masked
 * value alone.
 */
package show.grip.presentation.login.dormantaccount

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import show.grip.R

/**
 * 휴면 계정 해제를 위한 본인 확인 수단
 */
@Keep
sealed class DormantAccountAuthMethod : Parcelable {
    abstract val maskedValue: String
    abstract val titleResId: Int
    abstract val descResId: Int
    abstract val buttonResId: Int

    // 인증 유형: "email" 또는 "sms"
    abstract val authType: String

    @Keep
    data class ByMail(
        override val maskedValue: String,
        override val titleResId: Int = R.string.text_dormant_account_by_mail_title,
        override val descResId: Int = R.string.text_dormant_account_by_mail_desc,
        override val buttonResId: Int = R.string.text_dormant_account_by_mail_button,
        override val authType: String = "email",
    ) : DormantAccountAuthMethod() {
        override fun describeContents(): Int = 0
        /**
         * Fields are written in constructor order so createFromParcel can read them back by
         * position; swapping two writeInt calls would silently swap the resource ids.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(maskedValue); writeInt(titleResId); writeInt(descResId); writeInt(buttonResId); writeString(
            authType
        )
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ByMail> {
                // The !! reads expect non-null strings, which holds because both string properties
                // are non-null when written.
                override fun createFromParcel(parcel: Parcel) =
                    ByMail(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<ByMail?>(size)
            }
        }
    }

    @Keep
    data class ByMobilePhone(
        override val maskedValue: String,
        override val titleResId: Int = R.string.text_dormant_account_by_mobile_title,
        override val descResId: Int = R.string.text_dormant_account_by_mobile_desc,
        override val buttonResId: Int = R.string.text_dormant_account_by_mobile_button,
        override val authType: String = "sms",
    ) : DormantAccountAuthMethod() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(maskedValue); writeInt(titleResId); writeInt(descResId); writeInt(buttonResId); writeString(
            authType
        )
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ByMobilePhone> {
                override fun createFromParcel(parcel: Parcel) =
                    ByMobilePhone(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<ByMobilePhone?>(size)
            }
        }
    }

    val isButtonVisible: Boolean get() = maskedValue.isNotBlank()

    companion object {
        private const val BY_EMAIL_AUTH_TYPE = "email"
        private const val BY_MOBILE_PHONE_AUTH_TYPE = "sms"
    }
}
