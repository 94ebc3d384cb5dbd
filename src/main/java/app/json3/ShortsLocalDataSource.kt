/*
 * Holds a ShortsDatabase reference and declares no methods of its own.
 */
package app.json3

import co.dalleno.shorts.data.source.local.database.ShortsDatabase

class ShortsLocalDataSource(val db: ShortsDatabase)
