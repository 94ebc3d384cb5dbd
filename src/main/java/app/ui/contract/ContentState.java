/*
 * Content bindings: body, title and tag are relays, visibility is observable, layout is untyped,
 * and style is a two-argument function.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import com.jakewharton.rxrelay3.Relay;

public interface ContentState {
    Relay getContentBody();
    Object getContentLayout();
    kotlin.jvm.functions.Function2<Object, Object, Object> getContentStyle();
    LiveData getContentVisible();
    Relay getContentTitle();
    Relay getContentTag();
}
