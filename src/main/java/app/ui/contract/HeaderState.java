package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxrelay3.Relay;

import java.util.List;

import app.review.navigation.ReviewHistoryItemViewModel;


/**
 * Header bindings; the primary text, secondary text and items are observed on their own, so each
 * one can change without the others.
 */
public interface HeaderState {
    LiveData<CharSequence> getPrimaryText();
    MediatorLiveData getSubtitleVisible();
    LiveData getHeaderImage();
    MutableLiveData getCount();
    LiveData getTitleAlpha();
    LiveData getRefreshing();
    /**
     * The items list is replaced as a whole value, so observers receive the entire list on each
     * change.
     */
    LiveData<List<ReviewHistoryItemViewModel>> getItems();
    Relay getScrollEvent();
    LiveData getTitle();
    Relay getHeaderBadge();
    LiveData<CharSequence> getSecondaryText();
    MediatorLiveData getPrimaryTextVisible();
    Relay getHeaderEnabled();
    Relay getHeaderExtra();
}
