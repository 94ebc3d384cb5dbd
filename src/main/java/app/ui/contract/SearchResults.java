/*
 * Search results bindings with two click callbacks; isEmpty is a MediatorLiveData so it can be
 * derived from other sources, and isLoading is writable.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


public interface SearchResults {
    LiveData isActionVisible();
    LiveData getItems();
    void onNavigationClick();
    LiveData<CharSequence> getTitle();
    void onActionClick();
    MediatorLiveData isEmpty();
    MutableLiveData isLoading();
}
