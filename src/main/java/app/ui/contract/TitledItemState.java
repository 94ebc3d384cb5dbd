package app.ui.contract;

import androidx.lifecycle.j_2;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * Titled item contract with separate streams for clicks, long clicks and other actions.
 */
public interface TitledItemState {
   @NotNull
   Relay getActions();

   @NotNull
   j_2 getTitleState();

   @NotNull
   Relay getClicks();

   @NotNull
   j_2 getTitle();

   @NotNull
   Relay getLongClicks();
}
