/*
 * Suggestion text with an optional background image URL; as a plain class, it compares by
 * reference.
 */
package app.model7

class SearchSuggest constructor(
        val suggest: String,
        val backgroundImageUrl: String?
)
