package app.splash.repository

import app.splash.SplashData

/**
 * Stores the splash list the launch API hands out and reads it back for the splash screen.
 */
interface SplashRepository {
    /** Replaces every stored splash with [list]. */
    suspend fun updateAll(list: ArrayList<SplashData>)

    /** Every stored splash, in storage order. */
    suspend fun getAll(): List<SplashData>
}
