package app.extension

/** The number as plain text (a price unit's list label). */
val Long.str: String
    get() = toString()
