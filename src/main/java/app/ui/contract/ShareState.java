/*
 * Share bindings: observable title and target, and relays for the URL and text.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import com.jakewharton.rxrelay3.Relay;

public interface ShareState {
    LiveData getShareTitle();
    LiveData getShareTarget();
    Relay getShareUrl();
    Relay getShareText();
}
