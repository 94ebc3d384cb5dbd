/*
 * Holds a list of start and end time pairs and compares deals by that list, element by element in
 * order. Time implements Serializable for Java serialization, but TimeDeal itself does not.
 */
package app.model7

import java.io.Serializable

class TimeDeal(
    val timeList: List<Time>
) {
    /**
     * No check ties start to end, so any pair of Long values is accepted.
     */
    class Time(
        val start: Long,
        val end: Long
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Time) return false
            if (start != other.start) return false
            if (end != other.end) return false
            return true
        }

        override fun hashCode(): Int {
            // For start = 1 and end = 2 each Long hashes to itself, giving 31 * 1 + 2 = 33.
            var result = start.hashCode()
            result = 31 * result + end.hashCode()
            return result
        }

        override fun toString(): String {
            return "Time(start=$start, end=$end)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeDeal) return false
        if (timeList != other.timeList) return false
        return true
    }

    override fun hashCode(): Int {
        // This matches the list's own hash, so an empty list gives 1.
        return timeList.hashCode()
    }

    override fun toString(): String {
        return "TimeDeal(timeList=$timeList)"
    }
}
