package app.convert

/**
 * Splits typed tag text into tags: words separated by whitespace, blanks dropped (the split the
 * story register step does inline).
 */
object TagParser {
    fun parseTags(text: String): List<String> =
        text.trim()
            .split(Regex("\\s+"))
            .filter { it.isNotBlank() }
}
