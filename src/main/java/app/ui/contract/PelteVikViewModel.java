/*
 * Contract with LiveData for notice, board, empty, loading, error and unread state, and Relays
 * that carry close and refresh events.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;

public interface PelteVikViewModel {

    @NotNull
    LiveData noticeState();

    @NotNull
    LiveData boardState();

    @NotNull
    LiveData emptyState();

    @NotNull
    LiveData loadingState();

    @NotNull
    LiveData errorState();

    @NotNull
    Relay closeFlow();

    @NotNull
    Relay refreshFlow();

    @NotNull
    LiveData unreadState();
}
