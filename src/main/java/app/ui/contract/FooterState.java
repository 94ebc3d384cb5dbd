package app.ui.contract;

import androidx.lifecycle.U_2;
import reactive.Flow2;

/**
 * Footer label and the action bound to the footer.
 */
public interface FooterState {
    Flow2 getFooterAction();

    U_2 getFooterLabel();
}
