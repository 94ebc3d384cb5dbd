package app.ui.contract;

import androidx.lifecycle.LiveData;


import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

import kotlin.jvm.functions.Function2;

/**
 * Chat input contract (chat_input_view). The key handler and the editor-action handler are
 * separate, so one does not receive the other's events.
 */
public interface DataScreenState {
   @NotNull
   Relay getIconClickEvent();

   /**
    * Called with the key code and the key event before the IME sees the key; answers whether it
    * was consumed.
    */
   @NotNull
   Function2<Object, Object, Object> getImeKeyHandler();

   @NotNull
   Object getEditorActionHandler();

   @NotNull
   LiveData<Boolean> getRightModeFlag();

   @NotNull
   Relay getHintClickEvent();

   @NotNull
   Relay getInputSizeChanges();

   @NotNull
   Object getTextChanges();

   @NotNull
   LiveData<Boolean> getNumbersFlagsFlag();
}
