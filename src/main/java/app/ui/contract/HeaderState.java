package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import com.jakewharton.rxrelay3.Relay;

import java.util.List;

import app.review.navigation.ReviewHistoryItemViewModel;


/**
 * Header bindings; the primary text, secondary text and items are observed on their own, so each
 * one can change without the others.
 */
public interface HeaderState {
    LiveData<CharSequence> getPrimaryText();
    LiveData getSubtitleVisible();
    LiveData getHeaderImage();
    LiveData getCount();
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
    LiveData getPrimaryTextVisible();
    Relay getHeaderEnabled();
    Relay getHeaderExtra();
}
