/*
 * Declares a detail view's bindings, mixing relays, read-only and writable LiveData, and three
 * untyped Object getters (status, action, options) that callers must cast.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxrelay3.Relay;

public interface DetailState2 {
    Relay getDetailTitle();
    /**
     * Subtitle and summary are typed as CharSequence, so their text binds without a cast.
     */
    LiveData<CharSequence> getDetailSubtitle();
    LiveData getDetailImage();
    LiveData getDetailDate();
    Object getDetailStatus();
    LiveData<CharSequence> getDetailSummary();
    Relay getDetailTags();
    Relay getDetailRating();
    LiveData getDetailAuthor();
    Relay getDetailPrice();
    /**
     * Badge, flags and extra are MutableLiveData, so callers can set them directly.
     */
    MutableLiveData getDetailBadge();
    LiveData getDetailNote();
    Relay getDetailLink();
    Object getDetailAction();
    LiveData getDetailPriority();
    LiveData getDetailCategory();
    Relay getDetailLocation();
    LiveData getDetailCount();
    Relay getDetailLabel();
    LiveData getDetailColor();
    LiveData getDetailStats();
    MutableLiveData getDetailFlags();
    LiveData getDetailMeta();
    LiveData getDetailSize();
    Object getDetailOptions();
    MutableLiveData getDetailExtra();
}
