/*
 * Describes one schedule day by its day number, caption, day-off flag and date string. equals,
 * hashCode and toString are written by hand over those four fields in that order.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ScheduleDayEntry(val day: Int, val caption: String, val dayoff: Boolean, val date: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScheduleDayEntry) {
            return false
        }
        val scheduleDayEntry = other
        if (this.day != scheduleDayEntry.day) {
            return false
        }
        if (this.caption != scheduleDayEntry.caption) {
            return false
        }
        if (this.dayoff != scheduleDayEntry.dayoff) {
            return false
        }
        return this.date == scheduleDayEntry.date
    }

    override fun hashCode(): Int {
        // day is an Int, so it enters the fold directly; for example, day 3 starts the hash at 93
        // before caption's hash is added. dayoff then adds 1231 or 1237 at its step.
        return (((((this.day * 31) + this.caption.hashCode()) * 31) + this.dayoff.hashCode()) * 31) + this.date.hashCode()
    }

    override fun toString(): String {
        return "ScheduleDayEntry(day=" + this.day + ", caption=" + this.caption + ", dayoff=" + this.dayoff + ", date=" + this.date + ")"
    }
}
