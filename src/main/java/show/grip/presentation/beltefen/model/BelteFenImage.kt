/*
 * Parcelable image that prefers a non-blank remote URL, with a fixed size postfix appended, over a
 * local URI, and falls back to Uri.EMPTY.
 */
package show.grip.presentation.beltefen.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import co.dalleno.common.ui.model.ImageType

/**
 * 이미지 모델 UI 유형 구조체
 * @property localUri 로컬 이미지 리소스
 * @property remoteUrl 외부 제공 리소스
 */
@Keep
data class BelteFenImage(val localUri: Uri? = null, val remoteUrl: String? = null) : Parcelable {
    val uri: Uri
        get() = if (remoteUrl.isNullOrBlank().not()) {
            Uri.parse(remoteUrl + ImageType.F_W750_H750.postfix)
        } else {
            localUri ?: Uri.EMPTY
        }

    /**
     * Only both fields null count as missing, so a blank remoteUrl with no localUri is not
     * required, yet uri yields Uri.EMPTY.
     */
    fun isImageRequired() = localUri == null && remoteUrl == null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(localUri, flags)
        dest.writeString(remoteUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BelteFenImage> {
        override fun createFromParcel(parcel: Parcel): BelteFenImage {
            // Reads localUri then remoteUrl, matching the write order in writeToParcel; changing
            // the order on either side breaks restoring.
            return BelteFenImage(parcel.readParcelable(BelteFenImage::class.java.classLoader), parcel.readString())
        }

        override fun newArray(size: Int): Array<BelteFenImage?> {
            return arrayOfNulls(size)
        }
    }
}
