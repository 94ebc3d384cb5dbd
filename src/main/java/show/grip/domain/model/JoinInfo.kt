/*
 * Holds the values gathered for a join, including the join type, contact and birth details,
 * verification flags, SNS type and token, nickname, profile image and consent flags, and
 * implements Parcelable by hand so the whole object can travel in a Parcel. writeToParcel and
 * CREATOR.createFromParcel form one contract: they must write and read the same fields in the same
 * order. The nested Agreement is written and read at a fixed point in that sequence. Nullable
 * enums are stored as an int presence flag, followed by the name only when present.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import co.dalleno.common.type.Gender
import grip.domain.sns.model.GripSnsType

@Keep
data class JoinInfo(
    val joinType: JoinType,
    val email: String? = null,
    val emailAuth: Boolean = false,
    val phoneNumber: String? = null,
    val birth: String? = null,
    val gender: Gender? = null,
    val smsAuth: Boolean = false,
    val snsType: GripSnsType? = null,
    val accessToken: String = "",
    val profileUrl: String? = null,
    val nickname: String = "",
    val authCode: String? = null,
    val agreement: Agreement = Agreement(),
    val isDefaultProfileImage: Boolean = false
) : Parcelable {
    @Keep
    enum class JoinType {
        SNS,
        EMAIL
    }


    @Keep
    data class Agreement(
        val isUseServiceAgreed: Boolean = false,
        val isPrivacyPolicyAgreed: Boolean = false,
        val isAllowPaidService: Boolean = false,
        val isCollectionPolicyAgreed: Boolean = false,
        val isUseLocationAgreed: Boolean = false,
        val isReceivedMarketingAgreed: Boolean = false,
        val isOlder14Years: Boolean = false,
        val isPrivacyDetailAgreed: Boolean = false
    ) : Parcelable {

        /**
         * True only when the use-service, privacy-policy and older-than-14 flags are all true; the
         * other five flags never affect it, so a default Agreement() yields false.
         */
        val isPrerequisiteAgreed: Boolean
            get() = isUseServiceAgreed && isPrivacyPolicyAgreed && isOlder14Years

        companion object CREATOR : Parcelable.Creator<Agreement> {
            override fun createFromParcel(parcel: Parcel): Agreement {
                // Reads eight ints positionally in the order writeToParcel writes them, and any
                // nonzero value becomes true; reordering either side silently swaps consent flags.
                return Agreement(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Agreement?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes each Boolean as 1 or 0, in constructor order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isUseServiceAgreed) 1 else 0)
            dest.writeInt(if (isPrivacyPolicyAgreed) 1 else 0)
            dest.writeInt(if (isAllowPaidService) 1 else 0)
            dest.writeInt(if (isCollectionPolicyAgreed) 1 else 0)
            dest.writeInt(if (isUseLocationAgreed) 1 else 0)
            dest.writeInt(if (isReceivedMarketingAgreed) 1 else 0)
            dest.writeInt(if (isOlder14Years) 1 else 0)
            dest.writeInt(if (isPrivacyDetailAgreed) 1 else 0)
        }
    }

    /**
     * Android locates this companion as the CREATOR field when unparceling JoinInfo.
     */
    companion object CREATOR : Parcelable.Creator<JoinInfo> {
        override fun createFromParcel(parcel: Parcel): JoinInfo {
            // Must mirror writeToParcel field for field. For gender and snsType, the presence int
            // is read first and the name is read only if the flag is nonzero. The non-null
            // assertions throw if the parcel was not produced by writeToParcel.
            return JoinInfo(
                joinType = JoinType.valueOf(parcel.readString()!!),
                email = parcel.readString(),
                emailAuth = parcel.readInt() != 0,
                phoneNumber = parcel.readString(),
                birth = parcel.readString(),
                gender = if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
                smsAuth = parcel.readInt() != 0,
                snsType = if (parcel.readInt() != 0) GripSnsType.valueOf(parcel.readString()!!) else null,
                accessToken = parcel.readString()!!,
                profileUrl = parcel.readString(),
                nickname = parcel.readString()!!,
                authCode = parcel.readString(),
                agreement = Agreement.CREATOR.createFromParcel(parcel),
                isDefaultProfileImage = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<JoinInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added or moved here must be added or moved identically in createFromParcel, or
     * every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(joinType.name)
        dest.writeString(email)
        dest.writeInt(if (emailAuth) 1 else 0)
        dest.writeString(phoneNumber)
        dest.writeString(birth)
        // A null gender takes one int (0) and no string; otherwise 1 is written, then the enum
        // name, which Gender.valueOf restores.
        dest.run {
            if (gender == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(gender.name)
            }
        }
        dest.writeInt(if (smsAuth) 1 else 0)
        dest.run {
            if (snsType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(snsType.name)
            }
        }
        // accessToken and nickname are non-null and default to an empty string, so the reading
        // side asserts non-null for both.
        dest.writeString(accessToken)
        dest.writeString(profileUrl)
        dest.writeString(nickname)
        dest.writeString(authCode)
        // The agreement's eight ints sit between authCode and isDefaultProfileImage, where
        // Agreement.CREATOR reads them back.
        agreement.writeToParcel(dest, flags)
        dest.writeInt(if (isDefaultProfileImage) 1 else 0)
    }
}
