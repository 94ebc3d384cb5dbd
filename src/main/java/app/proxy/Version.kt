/*
 * Holds a major.minor.patch version with an optional description, orders versions numerically, and
 * parses strings shaped like "1.2.3-beta" back into instances.
 */
package app.proxy

import java.math.BigInteger
import java.util.regex.Pattern

class Version(
    val description: String,
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<Version> {
    /**
     * Packs the parts into one number, major in the highest bits and patch in the lowest 32: 1.2.3
     * becomes (1 shl 64) or (2 shl 32) or 3, so it sorts above every 1.1.x. The value is computed
     * on first comparison and then reused.
     */
    private val bigInteger: Lazy<BigInteger> = lazy {
        BigInteger.valueOf(major.toLong())
            .shiftLeft(32)
            .or(BigInteger.valueOf(minor.toLong()))
            .shiftLeft(32)
            .or(BigInteger.valueOf(patch.toLong()))
    }
    companion object {
        @JvmField
        val ZERO_ONE: Version
        init {
            Version("", 0, 0, 0)
            ZERO_ONE = Version("", 0, 1, 0)
            Version("", 1, 0, 0)
        }
    }

    override fun compareTo(other: Version) = bigInteger.value.compareTo(other.bigInteger.value)

    override fun equals(other: Any?) = if (other !is Version) {
        false
    } else {
        // The description is ignored here and in hashCode, so 1.2.3-beta equals 1.2.3.
        major == other.major && minor == other.minor && patch == other.patch
    }

    override fun hashCode(): Int {
        var result = 527 + major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString() = "$major.$minor.$patch${if (description.isNotBlank()) "-$description" else ""}"

    object Parser {
        /**
         * Both dotted groups are required, so "1.2" does not match and parse returns null. For
         * "1.2.3-beta" the groups are 1, 2, 3 and beta.
         */
        private val PATTERN = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?")

        fun parse(s: String?): Version? = if (s.isNullOrBlank()) {
            null
        } else {
            val m = PATTERN.matcher(s)
            if (!m.matches()) {
                null
            } else {
                var maj = m.group(1)?.toInt() ?: return null
                var min = m.group(2)?.toInt() ?: return null
                var patch = m.group(3)?.toInt() ?: return null
                val desc = if (m.group(4) != null) m.group(4) else ""
                Version(desc, maj, min, patch)
            }
        }
    }
}
