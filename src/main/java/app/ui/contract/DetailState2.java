package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import app.search2.DispatchCallback;
import command.CommandBus;
import reactive.Flow2;
import app.review.navigation.ReviewActionHandler;

/**
 * Detail screen bindings; the subtitle and summary are CharSequence, so they keep styled text.
 */
public interface DetailState2 {
    Flow2 getDetailTitle();
    LiveData<CharSequence> getDetailSubtitle();
    LiveData getDetailImage();
    MediatorLiveData getDetailDate();
    ReviewActionHandler getDetailStatus();
    LiveData<CharSequence> getDetailSummary();
    Flow2 getDetailTags();
    Flow2 getDetailRating();
    LiveData getDetailAuthor();
    Flow2 getDetailPrice();
    MutableLiveData getDetailBadge();
    LiveData getDetailNote();
    Flow2 getDetailLink();
    /**
     * The detail action goes through a command bus instead of an observable value.
     */
    CommandBus getDetailAction();
    MutableLiveData getDetailPriority();
    LiveData getDetailCategory();
    Flow2 getDetailLocation();
    LiveData getDetailCount();
    Flow2 getDetailLabel();
    LiveData getDetailColor();
    MediatorLiveData getDetailStats();
    MutableLiveData getDetailFlags();
    LiveData getDetailMeta();
    MutableLiveData getDetailSize();
    /**
     * The options go through a dispatch callback rather than being stored as state.
     */
    DispatchCallback getDetailOptions();
    MutableLiveData getDetailExtra();
}
