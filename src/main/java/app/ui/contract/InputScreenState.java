package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * Input field contract. Start and end are exposed as their own observables, apart from the text.
 */
public interface InputScreenState {
   @NotNull
   LiveData<CharSequence> getInputText();

   @NotNull
   LiveData getHint();

   @NotNull
   LiveData getError();

   @NotNull
   LiveData getPrefix();

   @NotNull
   LiveData getSuffix();

   @NotNull
   Relay getTextChanges();

   @NotNull
   LiveData getCounter();

   @NotNull
   MediatorLiveData getStart();

   @NotNull
   MediatorLiveData getEnd();

   @NotNull
   Relay getFocusChanges();

   @NotNull
   LiveData getMaskText();

   @NotNull
   Relay getSubmitEvents();

   @NotNull
   Relay getCancelEvents();

   @NotNull
   LiveData getInputType();

   @NotNull
   LiveData getAutoFill();
}
