/*
 * Holds a toggle state source and a batch sender, with no behavior.
 */
package app.autoplay.domain

import app.sync.BatchSender
import net.ixrino.ToggleStateSource

class AutoPlayGate(
    val networkConnectivityManager: ToggleStateSource,
    val autoPlayOnDataRepository: BatchSender,
)
