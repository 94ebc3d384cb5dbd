package app.common.model

/** A closed range from [start] to [end], as the shorts maker's trim range. */
data class ValueRange<T>(val start: T, val end: T)
