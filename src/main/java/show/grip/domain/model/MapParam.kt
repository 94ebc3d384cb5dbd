/*
 * Packs map screen options into a Parcel and back: search and view type, current-position and
 * exposure flags, optional coordinates, a path id and a display address. writeToParcel writes the
 * fields in a fixed order, and createFromParcel reads them in that same order, so the two must
 * change together. Each nullable enum or double is preceded by an int marker: 0 for null, 1 for
 * present.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import map.MapSearchType

@Keep
data class MapParam(
    val useType: MapSearchType?,
    val viewType: MapViewType?,
    val useCurrentPosition: Boolean,
    val exposeSearch: Boolean,
    val exposeCurrentPosition: Boolean,
    val latitude: Double?,
    val longitude: Double?,
    val pathId: String?,
    val displayAddress: String?,
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Null writes only the 0 marker. Otherwise the constant's name follows, and the reader's
        // valueOf throws for a name that is not a constant.
        if (useType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(useType.name)
        }
        if (viewType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(viewType.name)
        }
        // Booleans are written as ints 1 or 0 and are read back as true for any nonzero value.
        parcel.writeInt(if (useCurrentPosition) 1 else 0)
        parcel.writeInt(if (exposeSearch) 1 else 0)
        parcel.writeInt(if (exposeCurrentPosition) 1 else 0)
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        // Strings need no marker, since writeString accepts null and readString returns it.
        parcel.writeString(pathId)
        parcel.writeString(displayAddress)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MapParam> {
        override fun createFromParcel(parcel: Parcel): MapParam = MapParam(
            parcel.readInt().let { if (it == 0) null else MapSearchType.valueOf(parcel.readString()!!) },
            parcel.readInt().let { if (it == 0) null else MapViewType.valueOf(parcel.readString()!!) },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<MapParam?> = arrayOfNulls(size)
    }
}
