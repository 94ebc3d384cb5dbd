package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * Flag contract. Count and permission are plain values read at call time, while the flagged and
 * visible states are observable.
 */
public interface FlagScreenState {
   int getFlagCount();

   @NotNull
   LiveData<Boolean> getFlagged();

   /**
    * Read on each call, with no observable behind it, so callers must ask again after a change.
    */
   boolean canFlag();

   @NotNull
   Relay getFlagActions();

   @NotNull
   LiveData getFlagLabel();

   @NotNull
   Relay getFlagClicks();

   @NotNull
   LiveData<Boolean> getFlagVisible();

   @NotNull
   Relay getFlagEvents();
}
