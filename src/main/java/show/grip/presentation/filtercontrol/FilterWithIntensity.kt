/*
 * Pairs a filter with an integer intensity so the pair can travel in a Parcel, and compares by
 * value over both fields. writeToParcel and CREATOR must keep the same field order: filter class,
 * then filter, then intensity.
 */
package show.grip.presentation.filtercontrol

import android.os.Parcel
import android.os.Parcelable

internal class FilterWithIntensity<T : Filter>(val filter: T, val intensity: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterWithIntensity<*>) return false
        if (filter != other.filter) return false
        if (intensity != other.intensity) return false
        return true
    }

    override fun hashCode(): Int {
        var result = filter.hashCode()
        // Uses the usual multiply-by-31 mix, which stays consistent with equals. For example, a
        // filter hash of 2 and an intensity of 5 give 31*2+5 = 67.
        result = 31 * result + intensity.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterWithIntensity(filter=$filter, intensity=$intensity)"
    }

    override fun writeToParcel(pc: Parcel, flags: Int) {
        // The concrete filter class is written first so its class loader can be used when reading
        pc.writeSerializable(filter::class.java)
        pc.writeParcelable(filter, flags)
        pc.writeInt(intensity)
    }

    companion object CREATOR : Parcelable.Creator<FilterWithIntensity<*>> {
        override fun createFromParcel(pc: Parcel): FilterWithIntensity<*> {
            // Reads must follow the write order exactly. The non-null assertions throw if the
            // stored class or filter is null.
            val filterClass = (pc.readSerializable()!! as Class<*>).classLoader
            return FilterWithIntensity(
                filter = pc.readParcelable<Filter>(filterClass)!!,
                intensity = pc.readInt()
            )
        }

        override fun newArray(size: Int): Array<FilterWithIntensity<*>?> {
            return arrayOfNulls(size)
        }
    }

}
