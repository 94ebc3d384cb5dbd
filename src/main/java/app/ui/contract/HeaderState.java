package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.N_2;
import androidx.lifecycle.U_2;
import app.review.navigation.ReviewHistoryItemViewModel;
import binding.BindingLifecycle2;
import reactive.Flow2;

import java.util.List;

/**
 * Header bindings; the label, note and items are observed on their own, so each one can change
 * without the others.
 */
public interface HeaderState {
    U_2 getHeaderLabel();
    N_2 getHeaderVisibility();
    U_2 getHeaderIcon();
    BindingLifecycle2 getHeaderCount();
    U_2 getHeaderColor();
    U_2 getHeaderAction();
    /**
     * The items list is replaced as a whole value, so observers receive the entire list on each
     * change.
     */
    LiveData<List<ReviewHistoryItemViewModel>> getHeaderItems();
    Flow2 getHeaderClick();
    U_2 getTitle();
    Flow2 getHeaderBadge();
    LiveData<CharSequence> getHeaderNote();
    N_2 getHeaderStatus();
    Flow2 getHeaderEnabled();
    Flow2 getHeaderExtra();
}
