/*
 * Declares a chat-driven screen's state: the message list, typing indicator, header and footer
 * text with visibility, send-button and read-receipt holders, and an input relay.
 */
package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;


import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.functions.Consumer;
import com.jakewharton.rxrelay3.Relay;

/** Exposes base state contract for chat-driven screens */
public interface ChatScreenState {

    @NotNull LiveData getMessageList();

    @NotNull Object getScrollController();

    @NotNull LiveData getHeaderText();

    @NotNull MutableLiveData getHeaderVisibility();

    @NotNull LiveData getFooterText();

    @NotNull LiveData getFooterVisibility();

    @NotNull Object getAttachmentFlow();

    @NotNull Relay getInputRequest();

    @NotNull MutableLiveData getSendButtonState();

    @NotNull MutableLiveData getReadReceipt();

    @NotNull LiveData getTypingIndicator();

    /**
     * A Consumer only accepts values, so upload progress is pushed in here and not observed from
     * it.
     */
    @NotNull Consumer getUploadProgress();

}
