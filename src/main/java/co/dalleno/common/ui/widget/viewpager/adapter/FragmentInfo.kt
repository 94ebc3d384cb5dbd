/*
 * Describes one pager page: its id, title, fragment class and optional argument bundle. It is
 * Parcelable so it can be saved and restored, and createFragment builds the fragment from it by
 * reflection. writeToParcel and CREATOR.createFromParcel must keep the same field order: long,
 * char sequence, serializable class, then bundle.
 */
package co.dalleno.common.ui.widget.viewpager.adapter

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.fragment.app.Fragment

@Keep
data class FragmentInfo(
    val itemId: Long,
    val title: CharSequence?,
    private val fragmentClass: Class<out Fragment>,
    private val args: Bundle? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(itemId)
        TextUtils.writeToParcel(title, dest, flags)
        with(dest) {
            writeSerializable(fragmentClass)
            writeBundle(args)
        }
    }

    fun createFragment(): Fragment {
        // Needs a public no-argument constructor on the fragment class. Each call creates a new
        // instance with these args.
        return fragmentClass.newInstance().apply {
            arguments = args
        }
    }


    companion object CREATOR : Parcelable.Creator<FragmentInfo> {
        override fun createFromParcel(parcel: Parcel): FragmentInfo {
            return with(parcel) {
                val itemId = readLong()
                val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this)
                val fragmentClass =
                    readSerializable() as Class<out Fragment>
                // Reads the bundle with this class's class loader so that parcelable values inside
                // args can be unmarshalled.
                val args = readBundle(FragmentInfo::class.java.classLoader)

                FragmentInfo(itemId, title, fragmentClass, args)
            }
        }

        override fun newArray(size: Int): Array<FragmentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
