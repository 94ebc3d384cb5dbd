package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxrelay3.Relay;


/**
 * Header bindings; the label, note and items are observed on their own, so each one can change
 * without the others.
 */
public interface HeaderState {
    LiveData getHeaderLabel();
    MediatorLiveData getHeaderVisibility();
    LiveData getHeaderIcon();
    MutableLiveData getHeaderCount();
    LiveData getHeaderColor();
    LiveData getHeaderAction();
    /**
     * The items list is replaced as a whole value, so observers receive the entire list on each
     * change.
     */
    LiveData getHeaderItems();
    Relay getHeaderClick();
    LiveData getTitle();
    Relay getHeaderBadge();
    LiveData<CharSequence> getHeaderNote();
    MediatorLiveData getHeaderStatus();
    Relay getHeaderEnabled();
    Relay getHeaderExtra();
}
