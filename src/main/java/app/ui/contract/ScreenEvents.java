/*
 * Screen events: open, close, back, save, delete and share are settable MutableLiveData, dialog
 * and toast requests are relays, refresh state is observed, and permission and result requests are
 * untyped.
 */
package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import com.jakewharton.rxrelay3.Relay;

public interface ScreenEvents {
    MutableLiveData getOpenEvent();
    MutableLiveData getCloseEvent();
    LiveData getRefreshState();
    MutableLiveData getBackEvent();
    MutableLiveData getSaveEvent();
    MutableLiveData getDeleteEvent();
    MutableLiveData getShareEvent();
    Relay getDialogRequest();
    Relay getToastRequest();
    Object getPermissionRequest();
    Object getResultRequest();
}
