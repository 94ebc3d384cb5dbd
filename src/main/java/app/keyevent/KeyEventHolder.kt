package app.keyevent

import android.view.KeyEvent
import androidx.compose.runtime.Stable

@Stable
class KeyEventHolder(val nativeKeyEvent: KeyEvent) {
    override fun equals(o: Any?): Boolean {
        return o is KeyEventHolder && nativeKeyEvent == o.nativeKeyEvent
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
