/*
 * Holds a dotted numeric version string that is rejected at construction unless it is digits
 * separated by single dots. Versions are ordered part by part as integers.
 */
package app.convert

data class Version(val version: String) :
    Comparable<Version> {
    init {
        // The pattern rules out empty, leading or trailing dot parts, so every split part parses
        // as digits.
        require(version.matches(Regex("[0-9]+(\\.[0-9]+)*"))) { "Invalid version format" }
    }

    override fun compareTo(other: Version): Int {
        val thisParts: Array<String> = this.version.split("\\.".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val otherParts: Array<String> = other.version.split("\\.".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()

        val length: Int = maxOf(thisParts.size, otherParts.size)

        for (i in 0 until length) {
            // Missing trailing parts count as 0, so 1.2 and 1.2.0 compare equal. Parts compare
            // numerically, so 1.10 ranks above 1.9.
            val thisPart: Int = if (i < thisParts.size) thisParts[i].toInt() else 0
            val otherPart: Int = if (i < otherParts.size) otherParts[i].toInt() else 0
            if (thisPart < otherPart) return -1
            if (thisPart > otherPart) return 1
        }

        return 0
    }
}
