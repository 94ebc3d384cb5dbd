package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;
import command.CommandBus;
import reactive.Flow2;
import app.review.navigation.MessagingCallback;

/**
 * One-shot screen events and requests the view observes, such as open, close, back, save, dialog
 * and toast.
 */
public interface ScreenEvents {
    O_2 getOpenEvent();
    O_2 getCloseEvent();
    U_2 getRefreshState();
    O_2 getBackEvent();
    O_2 getSaveEvent();
    O_2 getDeleteEvent();
    O_2 getShareEvent();
    Flow2 getDialogRequest();
    Flow2 getToastRequest();
    MessagingCallback getPermissionRequest();
    CommandBus getResultRequest();
}
