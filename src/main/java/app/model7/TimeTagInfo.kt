package app.model7

/**
 * The time tag a comment names ("1:23" or "01:02:03"), as seconds into the video; the first tag in
 * its text counts.
 */
data class TimeTagInfo(val TimeTagSec: Long) {
    companion object {
        private val timeTagPattern = "((2[0-3]|[01]?[0-9]):)?([0-5]?[0-9]):([0-5]?[0-9])".toRegex()

        /** The first time tag in the text, or null when it has none. */
        fun of(content: String?): TimeTagInfo? {
            val tag = timeTagPattern.find(content ?: return null)?.value ?: return null
            var seconds = 0L
            tag.split(":").reversed().forEachIndexed { index, part ->
                seconds += part.toLong() * Math.pow(60.0, index.toDouble()).toLong()
            }
            return TimeTagInfo(seconds)
        }
    }
}
