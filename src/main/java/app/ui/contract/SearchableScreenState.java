package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import observable.BindingLifecycle2;

import org.jetbrains.annotations.NotNull;

/**
 * Search screen contract. The query is changed only through setQuery, replaceQuery and clearQuery,
 * and searches run through submitSearch.
 */
public interface SearchableScreenState {
   void clearQuery();

   @NotNull
   O_2 getSuggestions();

   void setQuery(@NotNull CharSequence query);

   @NotNull
   O_2 getResults();

   @NotNull
   O_2 getHints();

   @NotNull
   U_2 getPlaceholder();

   void closeSearch();

   @NotNull
   O_2 getStatusText();

   @NotNull
   U_2 getQueryText();

   @NotNull
   O_2 getFilters();

   @NotNull
   U_2 getCount();

   @NotNull
   U_2 getEmptyText();

   void replaceQuery(@NotNull CharSequence query);

   void submitSearch();

   @NotNull
   BindingLifecycle2 getSearchEvents();

   @NotNull
   U_2 getSearchIcon();

   @NotNull
   U_2 getFocusState();
}
