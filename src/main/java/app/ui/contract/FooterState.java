package app.ui.contract;

import androidx.lifecycle.LiveData;
import reactive.Flow2;

/**
 * Footer label and the action bound to the footer.
 */
public interface FooterState {
    Flow2 getFooterAction();

    LiveData getFooterLabel();
}
