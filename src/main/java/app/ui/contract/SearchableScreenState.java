package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Search screen contract. The query is changed only through setQuery, replaceQuery and clearQuery,
 * and searches run through submitSearch.
 */
public interface SearchableScreenState {
   void clearQuery();

   @NotNull
   MutableLiveData getSuggestions();

   void setQuery(@NotNull CharSequence query);

   @NotNull
   MutableLiveData getResults();

   @NotNull
   MutableLiveData getHints();

   @NotNull
   LiveData getPlaceholder();

   void closeSearch();

   @NotNull
   MutableLiveData getStatusText();

   @NotNull
   LiveData getQueryText();

   @NotNull
   MutableLiveData getFilters();

   @NotNull
   LiveData getCount();

   @NotNull
   LiveData getEmptyText();

   void replaceQuery(@NotNull CharSequence query);

   void submitSearch();

   @NotNull
   MutableLiveData getSearchEvents();

   @NotNull
   LiveData getSearchIcon();

   @NotNull
   LiveData getFocusState();
}
