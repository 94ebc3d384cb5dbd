package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/**
 * Toggle contract. Enabled, disabled and toggled are exposed as separate observables, each changed
 * through enable and disable.
 */
public interface ToggleActions {
   @NotNull
   U_2 getEnabled();

   @NotNull
   U_2 getDisabled();

   void enable();

   @NotNull
   U_2 getToggled();

   void disable();
}
