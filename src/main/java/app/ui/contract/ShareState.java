package app.ui.contract;

import androidx.lifecycle.U_2;
import reactive.Flow2;

/**
 * Share title, target, URL and text.
 */
public interface ShareState {
    U_2 getShareTitle();
    U_2 getShareTarget();
    Flow2 getShareUrl();
    Flow2 getShareText();
}
