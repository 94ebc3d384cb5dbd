package app.ui.contract;

import androidx.lifecycle.LiveData;
import answer.input.nav.MultiActionBiFunction;
import answer.input.nav.MultiCallbackListener;
import com.jakewharton.rxrelay3.Relay;

/**
 * Content body, title and tag, plus the layout and style handlers.
 */
public interface ContentState {
    Relay getContentBody();
    MultiCallbackListener getContentLayout();
    MultiActionBiFunction getContentStyle();
    LiveData getContentVisible();
    Relay getContentTitle();
    Relay getContentTag();
}
