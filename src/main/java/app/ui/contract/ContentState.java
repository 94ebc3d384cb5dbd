package app.ui.contract;

import androidx.lifecycle.LiveData;
import answer.input.nav.MultiActionBiFunction;
import answer.input.nav.MultiCallbackListener;
import reactive.Flow2;

/**
 * Content body, title and tag, plus the layout and style handlers.
 */
public interface ContentState {
    Flow2 getContentBody();
    MultiCallbackListener getContentLayout();
    MultiActionBiFunction getContentStyle();
    LiveData getContentVisible();
    Flow2 getContentTitle();
    Flow2 getContentTag();
}
