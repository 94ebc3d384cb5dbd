/*
 * Single-action contract: label, icon, visibility and enabled state as LiveData, with execute and
 * onClick as the commands.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface SimpleActions {
   void execute();

   @NotNull
   LiveData getLabel();

   @NotNull
   LiveData getIcon();
   @NotNull LiveData getVisible();
   @NotNull LiveData getEnabled();
   void onClick();
}
