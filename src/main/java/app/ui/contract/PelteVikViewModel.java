package app.ui.contract;

import androidx.lifecycle.U_2;

import event.Flow2;

import org.jetbrains.annotations.NotNull;

/**
 * Notice board contract with notice, board, empty, loading, error and unread state.
 */
public interface PelteVikViewModel {

    @NotNull
    U_2 noticeState();

    @NotNull
    U_2 boardState();

    @NotNull
    U_2 emptyState();

    @NotNull
    U_2 loadingState();

    @NotNull
    U_2 errorState();

    @NotNull
    Flow2 closeFlow();

    @NotNull
    Flow2 refreshFlow();

    @NotNull
    U_2 unreadState();
}
