package app.ui.contract;

import androidx.lifecycle.LiveData;

import event.Flow2;

import org.jetbrains.annotations.NotNull;

/**
 * Notice board contract with notice, board, empty, loading, error and unread state.
 */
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
    Flow2 closeFlow();

    @NotNull
    Flow2 refreshFlow();

    @NotNull
    LiveData unreadState();
}
