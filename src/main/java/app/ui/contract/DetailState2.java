package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.N_2;
import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;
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
    U_2 getDetailImage();
    N_2 getDetailDate();
    ReviewActionHandler getDetailStatus();
    LiveData<CharSequence> getDetailSummary();
    Flow2 getDetailTags();
    Flow2 getDetailRating();
    U_2 getDetailAuthor();
    Flow2 getDetailPrice();
    O_2 getDetailBadge();
    U_2 getDetailNote();
    Flow2 getDetailLink();
    /**
     * The detail action goes through a command bus instead of an observable value.
     */
    CommandBus getDetailAction();
    O_2 getDetailPriority();
    U_2 getDetailCategory();
    Flow2 getDetailLocation();
    U_2 getDetailCount();
    Flow2 getDetailLabel();
    U_2 getDetailColor();
    N_2 getDetailStats();
    O_2 getDetailFlags();
    U_2 getDetailMeta();
    O_2 getDetailSize();
    /**
     * The options go through a dispatch callback rather than being stored as state.
     */
    DispatchCallback getDetailOptions();
    O_2 getDetailExtra();
}
