/*
 * Key input contract: a LiveData key state plus a callback that receives both the view and the
 * KeyEvent.
 */
package app.ui.contract;

import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface KeyEventHandler {
   @NotNull
   LiveData getKeyState();

   boolean onKeyEvent(@NotNull View view, @NotNull KeyEvent event);
}
