package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * State of a paged feed: the pages and the page to show, and the actions for a selected page, a
 * refresh at a page and a retry.
 */
public interface LoadableStateHolder {
   @NotNull
   LiveData getCountData();

   @NotNull
   LiveData getItemsData();

   @NotNull
   Relay getSecondaryAction();

   @NotNull
   Relay getDefaultAction();

   @NotNull
   Relay getPrimaryAction();
}
