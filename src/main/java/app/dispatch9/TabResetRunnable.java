/*
 * A Runnable that performs one of three actions on an untyped target, chosen by an integer type
 * code. Type 0 clears the click and refresh flags on the ranking detail view model. Type 1 clears
 * the loading flag on a notice list state. Any other type emits a toast event on the quiz start
 * view model. The target is cast only when run is called, so it must match its type code.
 */
package app.dispatch9;

import actions.Runnable;

import app.common2.EventUtils;

import show.grip.presentation.activity.NoticeListViewModel;

import show.grip.presentation.gamestart.initial.InitialQuizStartViewModel;

import show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailViewModel;

public final class TabResetRunnable implements Runnable {
    public final Object target;
    public final int type;

    public TabResetRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                GripperRankingTabDetailViewModel viewModel = (GripperRankingTabDetailViewModel) obj;
                // Both flags are cleared together, click first and then refresh.
                viewModel.clickSubject.set(false);
                viewModel.refreshSubject.set(false);
                return;
            case 1:
                NoticeListViewModel.NoticeState state = (NoticeListViewModel.NoticeState) obj;
                state.loadingSubject.set(false);
                return;
            // Every type other than 0 and 1 lands here.
            default:
                EventUtils.emit(((InitialQuizStartViewModel) obj).toastMessage);
                return;
        }
    }
}
