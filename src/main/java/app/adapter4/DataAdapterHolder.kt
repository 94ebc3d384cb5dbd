/*
 * Holds one BrivaTroAdapter so it can be passed around as a single value.
 */
package app.adapter4

import brivatro.BrivaTroAdapter

internal class DataAdapterHolder(
    val dataAdapter: BrivaTroAdapter,
)
