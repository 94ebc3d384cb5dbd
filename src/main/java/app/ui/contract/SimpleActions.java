package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/**
 * Action with an observable label and icon. execute takes no arguments.
 */
public interface SimpleActions {
   void execute();

   @NotNull
   U_2 getLabel();

   @NotNull
   U_2 getIcon();
}
