package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import stream.Flow2;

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
   Flow2 getTextChanges();

   @NotNull
   LiveData getCounter();

   @NotNull
   MediatorLiveData getStart();

   @NotNull
   MediatorLiveData getEnd();

   @NotNull
   Flow2 getFocusChanges();

   @NotNull
   LiveData getMaskText();

   @NotNull
   Flow2 getSubmitEvents();

   @NotNull
   Flow2 getCancelEvents();

   @NotNull
   LiveData getInputType();

   @NotNull
   LiveData getAutoFill();
}
