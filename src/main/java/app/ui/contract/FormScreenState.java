package app.ui.contract;

import androidx.lifecycle.LiveData;



import org.jetbrains.annotations.NotNull;


import io.reactivex.rxjava3.functions.Consumer;

public interface FormScreenState {
   @NotNull
   LiveData getTitleText();

   @NotNull
   LiveData getSubmitLabel();

   @NotNull
   LiveData getCancelLabel();

   @NotNull
   Consumer getOnSave();

   @NotNull
   LiveData getErrorMessage();

   @NotNull
   Object getCallbacks();

   @NotNull
   Object getDialogCallback();

   @NotNull
   LiveData getFieldErrors();

   @NotNull
   Object getActionRouter();

   @NotNull
   LiveData getLoading();
}
