package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.N_2;
import androidx.lifecycle.U_2;
import app.feed.items.ItemModel;
import binding.BindingLifecycle2;

import java.util.List;

/**
 * Search screen state; clearSearch and submitSearch act on the query held in getSearchQuery.
 */
public interface SearchResults {
    U_2 getSearchQuery();
    LiveData<List<ItemModel>> getSearchItems();
    void clearSearch();
    LiveData<CharSequence> getTitle();
    void submitSearch();
    N_2 isEmpty();
    BindingLifecycle2 isLoading();
}
