package app.ui.contract;

import androidx.lifecycle.LiveData;
import reactive.Flow2;

/**
 * Share title, target, URL and text.
 */
public interface ShareState {
    LiveData getShareTitle();
    LiveData getShareTarget();
    Flow2 getShareUrl();
    Flow2 getShareText();
}
