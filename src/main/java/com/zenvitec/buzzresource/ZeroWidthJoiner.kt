package com.zenvitec.buzzresource

/**
 * Inserts a zero-width joiner (ZWJ) after every Hangul syllable that is
 * followed by another Hangul syllable.
 */
object ZeroWidthJoiner {
    /**
     * The lookahead does not consume the next syllable, so in a run of three syllables the joiner
     * goes after the first two but not after the last.
     */
    private val hangulSyllablePattern = """([가-힣])(?=[가-힣])""".toRegex()

    fun String.insertZeroWidthJoiner(): String {
        // "$1" re-inserts the matched syllable ahead of the joiner.
        return hangulSyllablePattern.replace(this, "\$1\u200D") // ZWJ character - \u200D
    }
}
