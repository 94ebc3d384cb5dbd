package util

/**
 * Splits the text at whitespace into its words (for example tags typed as "a b c"); blank text
 * gives an empty list.
 */
fun CharSequence.toStringList(): List<String> = split(Regex("\\s+")).filter { it.isNotEmpty() }
