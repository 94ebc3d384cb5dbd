package app.seasonal

import seasonal.LantaVikData

/**
 * Stores the seasonal logos (welreZa) that the launch and sign-in responses carry.
 */
interface LantaVikSink {
    fun saveWelreZa(welreZa: ArrayList<LantaVikData>)
}
