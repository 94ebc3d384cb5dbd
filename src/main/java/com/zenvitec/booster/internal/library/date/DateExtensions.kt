package com.zenvitec.booster.internal.library.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val DATE_PATTERN = "yyyy-MM-dd"
private const val DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

/** True for text in the server's yyyy-MM-dd date form, such as "2024-03-01". */
internal fun String.isDateFormat(): Boolean = Regex("""\d{4}-\d{2}-\d{2}""").matches(this)

/**
 * Reads a server date ("2024-03-01" or "2024-03-01T10:00:00", any zone or fraction suffix
 * ignored) as that wall-clock time in the device's zone.
 */
internal fun String.toDateWithoutTimezone(): Date {
    val local = take(DATE_TIME_PATTERN.length - 2)
    val pattern = if (local.length > DATE_PATTERN.length) DATE_TIME_PATTERN else DATE_PATTERN
    return SimpleDateFormat(pattern, Locale.US).parse(local)
        ?: throw IllegalArgumentException("Not a date: $this")
}

/** The date as Korean readers write it, for example "2024.03.01". */
internal fun Date.toKoKRRepresentation(): String = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(this)

/** These epoch milliseconds as an ISO-8601 time with the device's offset, as the event API takes it. */
internal fun Long.formattedString(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(Date(this))
