package app.ui.contract;

import androidx.lifecycle.U_2;

import callbacks.CallbackAdapter;

import app.inputdialog.DelegatingCallback;

import org.jetbrains.annotations.NotNull;

import filter.apply.ActionRouter;

import stream.Consumer2;

public interface FormScreenState {
   @NotNull
   U_2 getTitleText();

   @NotNull
   U_2 getSubmitLabel();

   @NotNull
   U_2 getCancelLabel();

   @NotNull
   Consumer2 getOnSave();

   @NotNull
   U_2 getErrorMessage();

   @NotNull
   CallbackAdapter getCallbacks();

   @NotNull
   DelegatingCallback getDialogCallback();

   @NotNull
   U_2 getFieldErrors();

   @NotNull
   ActionRouter getActionRouter();

   @NotNull
   U_2 getLoading();
}
