/*
 * Dialog bindings; the icon getter returns an RxJava Consumer, so callers push an icon value into
 * it rather than observe it.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import io.reactivex.rxjava3.functions.Consumer;
import com.jakewharton.rxrelay3.Relay;

public interface DialogState {
    LiveData getDialogTitle();
    LiveData getDialogMessage();
    Consumer getDialogIcon();
    Relay getDialogButton();
    LiveData getDialogVisible();
}
