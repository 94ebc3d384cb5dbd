package app.ui.contract;

import androidx.lifecycle.j_2;

import org.jetbrains.annotations.NotNull;

import stream.Flow2;

/**
 * Titled item contract with separate streams for clicks, long clicks and other actions.
 */
public interface TitledItemState {
   @NotNull
   Flow2 getActions();

   @NotNull
   j_2 getTitleState();

   @NotNull
   Flow2 getClicks();

   @NotNull
   j_2 getTitle();

   @NotNull
   Flow2 getLongClicks();
}
