package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * Titled item contract with separate streams for clicks, long clicks and other actions.
 */
public interface TitledItemState {
   @NotNull
   Relay getActions();

   @NotNull
   LiveData getTitleState();

   @NotNull
   Relay getClicks();

   @NotNull
   LiveData getTitle();

   @NotNull
   Relay getLongClicks();

   /**
    * Alpha of the title bar, as a Float.
    */
   @NotNull
   LiveData getTitleAlpha();

   /** Targets of the title bar's back, menu and close clicks. */
   Object getBackAction();

   Object getMenuAction();

   Object getCloseAction();
}
