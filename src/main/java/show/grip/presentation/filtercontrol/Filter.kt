/*
 * Defines a closed set of filter settings, each holding three integer values, that can be written
 * to and rebuilt from an Android Parcel. SmoothFilter, BrightnessFilter and LutFilter also
 * implement ItemStateProvider, reporting a level and an active flag. LutNoFilter does not. In
 * every variant, writeToParcel writes fields in a fixed order and the companion CREATOR reads them
 * back in exactly that order, so a change on one side must be matched on the other. LutFilter
 * stores no separate third value and never parcels one.
 */
package show.grip.presentation.filtercontrol

import android.os.Parcel
import android.os.Parcelable
import filter.apply.ItemStateProvider

/**
 * Subclasses override these open properties, so reads go to the subclass value. LutFilter does not
 * override thirdValue, so its thirdValue returns the base value it passes in.
 */
sealed class Filter(
    open val firstValue: Int,
    open val secondValue: Int,
    open val thirdValue: Int,
) : Parcelable {

    /**
     * The level and active flag are private and are exposed only through the ItemStateProvider
     * overrides below.
     */
    class SmoothFilter(
        override val firstValue: Int,
        override val secondValue: Int,
        override val thirdValue: Int,
        private val level: Int,
        val eventLog: String,
        private val isActive: Boolean,
    ) : Filter(firstValue,
        secondValue,
        thirdValue), ItemStateProvider, Parcelable {
        override fun getLevel() = level

        override fun isActive() = isActive

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(firstValue)
                writeInt(secondValue)
                writeInt(thirdValue)
                writeInt(level)
                // The flag travels as an int, 1 for true and 0 for false, because it is written
                // with writeInt.
                writeInt(if (isActive) 1 else 0)
                // eventLog is non-null here, so a non-null string is always written; the reader
                // depends on that.
                writeString(eventLog)
            }
        }

        /**
         * The Parcelable contract expects a static member named CREATOR; naming the companion this
         * way provides it.
         */
        companion object CREATOR : Parcelable.Creator<SmoothFilter> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                val firstValue = readInt()
                val secondValue = readInt()
                val thirdValue = readInt()
                val level = readInt()
                // Any nonzero int becomes true, so a written 1 round-trips to true and 0 to false.
                val isActive = readInt() != 0
                // The !! throws a NullPointerException if the string at this position reads as
                // null, for example when the read order drifts from the write order.
                val eventLog = readString()!!
                SmoothFilter(
                    firstValue,
                    secondValue,
                    thirdValue,
                    level,
                    eventLog,
                    isActive
                )
            }

            /**
             * Returns an array of the requested size with every slot null, ready for the Parcel
             * machinery to fill.
             */
            override fun newArray(size: Int) = arrayOfNulls<SmoothFilter>(size)
        }
    }

    /**
     * This has the same fields and parcel layout as SmoothFilter, so the bytes alone cannot tell
     * the two apart; the CREATOR that is used decides the class.
     */
    class BrightnessFilter(
        override val firstValue: Int,
        override val secondValue: Int,
        override val thirdValue: Int,
        private val level: Int,
        val eventLog: String,
        private val isActive: Boolean,
    ) : Filter(firstValue,
        secondValue,
        thirdValue), ItemStateProvider, Parcelable {
        override fun getLevel() = level

        override fun isActive() = isActive

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(firstValue)
                writeInt(secondValue)
                writeInt(thirdValue)
                writeInt(level)
                writeInt(if (isActive) 1 else 0)
                writeString(eventLog)
            }
        }

        companion object CREATOR : Parcelable.Creator<BrightnessFilter> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                val firstValue = readInt()
                val secondValue = readInt()
                val thirdValue = readInt()
                val level = readInt()
                val isActive = readInt() != 0
                val eventLog = readString()!!
                BrightnessFilter(
                    firstValue,
                    secondValue,
                    thirdValue,
                    level,
                    eventLog,
                    isActive
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<BrightnessFilter>(size)
        }
    }

    /**
     * There is no thirdValue parameter. The base third value is taken from secondValue, so
     * LutFilter(1, 2, …) reports thirdValue 2.
     */
    class LutFilter(
        override val firstValue: Int,
        override val secondValue: Int,
        private val level: Int,
        val lutResId: Int,
        val eventLog: String,
        private val isActive: Boolean
    ) : Filter(firstValue,
        secondValue,
        // the base third value mirrors secondValue
        secondValue), ItemStateProvider, Parcelable {
        override fun getLevel() = level

        override fun isActive() = isActive

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(firstValue)
                writeInt(secondValue)
                // The layout differs from the other variants: after the two values come level, the
                // active flag, then lutResId and eventLog. That makes five ints and a string, not
                // six ints.
                writeInt(level)
                writeInt(if (isActive) 1 else 0)
                writeInt(lutResId)
                writeString(eventLog)
            }
        }

        companion object CREATOR : Parcelable.Creator<LutFilter> {
            override fun createFromParcel(parcel: Parcel): LutFilter = with(parcel) {
                val firstValue = readInt()
                val secondValue = readInt()
                val level = readInt()
                val isActive = readInt() != 0
                // lutResId is read after the active flag, matching the position where
                // writeToParcel placed it.
                val lutResId = readInt()
                val eventLog = readString()!!
                LutFilter(
                    firstValue,
                    secondValue,
                    level,
                    lutResId,
                    eventLog,
                    isActive
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LutFilter>(size)
        }
    }

    /**
     * eventLog comes first in the constructor but is written last to the parcel. This variant
     * carries no level or active state.
     */
    class LutNoFilter(
        val eventLog: String,
        override val firstValue: Int,
        override val secondValue: Int,
        override val thirdValue: Int,
    ) : Filter(firstValue,
        secondValue,
        thirdValue), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(firstValue)
                writeInt(secondValue)
                writeInt(thirdValue)
                writeString(eventLog)
            }
        }

        companion object CREATOR : Parcelable.Creator<LutNoFilter> {
            override fun createFromParcel(parcel: Parcel): LutNoFilter = with(parcel) {
                val firstValue = readInt()
                val secondValue = readInt()
                val thirdValue = readInt()
                val eventLog = readString()!!
                // The arguments are reordered to fit the constructor: eventLog is passed first
                // even though it was read last.
                LutNoFilter(
                    eventLog,
                    firstValue,
                    secondValue,
                    thirdValue,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LutNoFilter>(size)
        }
    }
}
