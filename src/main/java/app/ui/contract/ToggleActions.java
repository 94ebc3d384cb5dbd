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
}
