package app.ui.contract;

import android.text.Editable;

import androidx.lifecycle.LiveData;


import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.functions.Consumer;
import com.jakewharton.rxrelay3.Relay;

/**
 * Text input contract. Length limits, input type, multiline flag and line count are plain ints or
 * booleans read at call time, not observables.
 */
public interface TextInputState {
   int getMaxLength();

   @NotNull
   Relay getTextChanges();

   @NotNull
   Object getCommentActionHandler();

   @NotNull
   Object getKeyListener();

   int getMinLength();

   @NotNull
   LiveData getHintText();

   int getInputType();

   @NotNull
   LiveData getText();

   void setText(@NotNull Editable text);

   boolean isMultiline();

   int getMaxLines();

   @NotNull
   LiveData getError();

   @NotNull
   Consumer getTextConsumer();
}
