/*
 * Carries a message with a duration and two color strings, and stamps the time it was created.
 */
package app.model7

class Notification(
    val duration: Long,
    val msg: String,
    val colorStart: String,
    val colorEnd: String
) {

    /**
     * This is milliseconds since the epoch, taken when the object is built. equals, hashCode and
     * toString all ignore it, so two notifications made at different times with the same fields
     * compare equal.
     */
    val createdTime = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Notification) return false

        if (duration != other.duration) return false
        if (msg != other.msg) return false
        if (colorStart != other.colorStart) return false
        if (colorEnd != other.colorEnd) return false

        return true
    }

    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + msg.hashCode()
        result = 31 * result + colorStart.hashCode()
        result = 31 * result + colorEnd.hashCode()
        return result
    }

    override fun toString(): String {
        return "Notification(duration=$duration, msg=$msg, colorStart=$colorStart, colorEnd=$colorEnd)"
    }
}
