/*
 * Wraps an Android KeyEvent for Compose, marked @Stable, with equality and hash delegated to the
 * wrapped event.
 */
package app.keyevent

import android.view.KeyEvent
import androidx.compose.runtime.Stable

@Stable
class KeyEventHolder(val nativeKeyEvent: KeyEvent) {
    override fun equals(other: Any?): Boolean {
        return other is KeyEventHolder && nativeKeyEvent == other.nativeKeyEvent
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
