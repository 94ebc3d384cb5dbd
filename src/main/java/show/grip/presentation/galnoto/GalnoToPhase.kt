/*
 * Four phases, from idle to finished; @Keep preserves them through code shrinking.
 */
package show.grip.presentation.galnoto

import androidx.annotation.Keep

@Keep
enum class GalnoToPhase {

    IDLE, COUNT_DOWN, CONNECTED, FINISHED
}
