/*
 * Single Action whose kind picks one effect on target: 0 saves profile changes, 1 passes false to
 * a review-history list state, 2 calls f on the statistics use case's logger, 3 pushes TRUE into
 * an auction-history loading relay, and any other kind passes false to user-contents events.
 */
package app.callbacks3;

import app.history.di.AuctionHistoryViewModel;

import app.usecase.StatisticsLogUseCase;

import show.grip.presentation.contents.user.UserContentsViewModel;
import show.grip.presentation.editprofle.EditProfileViewModel;
import show.grip.presentation.reviewhistory.ReviewHistoryViewModel;

import io.reactivex.rxjava3.functions.Action;
// Runs one of several actions on the target, chosen by kind.
public final class RunnableSwitchB implements Action {
    public final int kind;
    public final Object target;

    public RunnableSwitchB(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((EditProfileViewModel) this.target).saveProfileChanges();
                return;
            case 1:
                ((ReviewHistoryViewModel.ReviewHistoryContent) this.target).listState.e(false);
                return;
            case 2:
                ((StatisticsLogUseCase) this.target).marketingEventLogger.f();
                return;
            case 3:
                ((AuctionHistoryViewModel.AuctionHistoryState) this.target).loadingRelay.accept(Boolean.TRUE);
                return;
            // Kind 4 and any unlisted value both end here, so an out-of-range kind still casts
            // target to UserContentsViewModel.
            default:
                ((UserContentsViewModel) this.target).events.e(false);
                return;
        }
    }
}
