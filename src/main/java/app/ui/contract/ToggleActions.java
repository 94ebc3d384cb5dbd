package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Toggle contract. Enabled, disabled and toggled are exposed as separate observables, each changed
 * through enable and disable.
 */
public interface ToggleActions {
   @NotNull
   LiveData getEnabled();

   @NotNull
   LiveData getDisabled();

   void enable();

   @NotNull
   LiveData getToggled();

   void disable();

   /**
    * Visibility of the bottom part, the whole row and the action container of a status row.
    */
   @NotNull
   LiveData<Boolean> getBottomVisible();

   @NotNull
   LiveData<Boolean> getRootVisible();

   @NotNull
   LiveData<Boolean> getActionVisible();

   void onPrimaryClick();

   void onSecondaryClick();
}
