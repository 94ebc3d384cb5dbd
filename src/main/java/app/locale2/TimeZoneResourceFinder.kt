/*
 * Keeps the given Context for later use and defines no lookup of its own.
 */
package app.locale2

import android.content.Context

class TimeZoneResourceFinder(
    context: Context
) {
    val context = context
}
