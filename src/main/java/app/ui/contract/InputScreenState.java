package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.N_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import stream.Flow2;

/**
 * Input field contract. Start and end are exposed as their own observables, apart from the text.
 */
public interface InputScreenState {
   @NotNull
   LiveData<CharSequence> getInputText();

   @NotNull
   U_2 getHint();

   @NotNull
   U_2 getError();

   @NotNull
   U_2 getPrefix();

   @NotNull
   U_2 getSuffix();

   @NotNull
   Flow2 getTextChanges();

   @NotNull
   U_2 getCounter();

   @NotNull
   N_2 getStart();

   @NotNull
   N_2 getEnd();

   @NotNull
   Flow2 getFocusChanges();

   @NotNull
   U_2 getMaskText();

   @NotNull
   Flow2 getSubmitEvents();

   @NotNull
   Flow2 getCancelEvents();

   @NotNull
   U_2 getInputType();

   @NotNull
   U_2 getAutoFill();
}
