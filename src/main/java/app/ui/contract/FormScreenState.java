package app.ui.contract;

import androidx.lifecycle.LiveData;

import callbacks.CallbackAdapter;

import app.inputdialog.DelegatingCallback;

import org.jetbrains.annotations.NotNull;

import filter.apply.ActionRouter;

import stream.Consumer2;

public interface FormScreenState {
   @NotNull
   LiveData getTitleText();

   @NotNull
   LiveData getSubmitLabel();

   @NotNull
   LiveData getCancelLabel();

   @NotNull
   Consumer2 getOnSave();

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
