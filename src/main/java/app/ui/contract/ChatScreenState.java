package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import com.dordavel.channel.plugin.android.util.e_2;

import org.jetbrains.annotations.NotNull;

import app.binding.BindingLifecycle2;
import app.flow.Consumer2;
import app.flow.Flow2;
import schedule.list.ScheduleEventHandler;

/** Exposes base state contract for chat-driven screens */
public interface ChatScreenState {

    /**
     * Message list observable rendered by the chat screen.
     */
    @NotNull U_2 getMessageList();

    @NotNull e_2 getScrollController();

    @NotNull U_2 getHeaderText();

    @NotNull O_2 getHeaderVisibility();

    @NotNull U_2 getFooterText();

    @NotNull U_2 getFooterVisibility();

    /**
     * Source of attachment events for the chat screen.
     */
    @NotNull ScheduleEventHandler getAttachmentFlow();

    @NotNull Flow2 getInputRequest();

    @NotNull BindingLifecycle2 getSendButtonState();

    @NotNull BindingLifecycle2 getReadReceipt();

    @NotNull U_2 getTypingIndicator();

    /**
     * Receives upload progress updates.
     */
    @NotNull Consumer2 getUploadProgress();

}
