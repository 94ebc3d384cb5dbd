/*
 * Footer bindings: an action relay that callers push into, and an observable label.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import com.jakewharton.rxrelay3.Relay;

public interface FooterState {
    Relay getFooterAction();

    LiveData getFooterLabel();
}
