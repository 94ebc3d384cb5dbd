package app.ui.contract;

import androidx.lifecycle.LiveData;

import callbacks.CallbackAdapter;

import app.inputdialog.DelegatingCallback;

import org.jetbrains.annotations.NotNull;

import filter.apply.ActionRouter;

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
   CallbackAdapter getCallbacks();

   @NotNull
   DelegatingCallback getDialogCallback();

   @NotNull
   LiveData getFieldErrors();

   @NotNull
   ActionRouter getActionRouter();

   @NotNull
   LiveData getLoading();
}
