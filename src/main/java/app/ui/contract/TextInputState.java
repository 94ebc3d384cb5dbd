package app.ui.contract;

import android.text.Editable;

import androidx.lifecycle.LiveData;


import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * Text input contract of the comment input (CommentInputDialogViewModel.InputState names each
 * member). Colours, the time tag flag and the length limit are plain ints or booleans read at call
 * time, not observables.
 */
public interface TextInputState {
   int textColor();

   int hintColor();

   int errorColor();

   boolean timeTagEnabled();

   int maxLength();

   @NotNull
   Relay timeTagRelay();

   @NotNull
   Relay actionRelay();

   @NotNull
   LiveData focusLiveData();

   @NotNull
   LiveData getText();

   @NotNull
   LiveData remainingLengthLiveData();

   @NotNull
   Object textWatcher();

   @NotNull
   Object focusListener();

   void onTextChanged(@NotNull Editable text);
}
