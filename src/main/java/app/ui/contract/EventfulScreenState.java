package app.ui.contract;

import androidx.lifecycle.U_2;

import core.Unit;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

/**
 * Show and hide are Unit-valued ObservableValues, so they carry only the fact that something
 * happened.
 */
public interface EventfulScreenState {
   @NotNull
   ObservableValue<Unit> getOnShow();

   @NotNull
   ObservableValue<Unit> getOnHide();

   @NotNull
   U_2 getCaption();

   @NotNull
   U_2 getActionLabel();

   @NotNull
   U_2 getEnabledState();

   void onDismiss();

   void onAccept();

   /**
    * Visibility is written through setVisible and read through getVisible.
    */
   void setVisible(boolean visible);

   @NotNull
   U_2 getVisible();
}
