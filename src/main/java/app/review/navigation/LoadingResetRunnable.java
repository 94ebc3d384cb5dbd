/*
 * Runs one deferred UI action chosen by kind against a target whose type must match that kind, or
 * the cast throws ClassCastException.
 */
package app.review.navigation;

import callbacks.RunAction;

import feed.ConsumerResultListBinding;

import show.grip.presentation.main.discover.following.FollowingViewModel;
import show.grip.presentation.myhistory.productlist.HistoryOfProductListViewModel;
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel;
import show.grip.presentation.reviewhistory.ReviewHistoryViewModel;

public final class LoadingResetRunnable implements RunAction {
    public final Object target;
    public final int kind;

    public LoadingResetRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 2 and 3 and any kind outside 0–3 push false into a flag, kind 1 instead emits TRUE
        // on the owner's loading state, and kind 0 finishes the review history screen through its
        // navigator. An unlisted kind such as 7 lands in default and expects a ProductTagNavStore.
        switch (this.kind) {
            default: {
                ((ProductTagNavViewModel.ProductTagNavStore) this.target).pendingActions.update(false);
                return;
            }
            case 3: {
                ((FollowingViewModel.ListState) this.target).loading.update(false);
                return;
            }
            case 2: {
                ((HistoryOfProductListViewModel.UiStateHolder) this.target).retryTrigger.update(false);
                return;
            }
            case 1: {
                ((ConsumerResultListBinding) this.target).owner.loadingState.emit(Boolean.TRUE);
                return;
            }
            case 0: {
                ((ReviewHistoryViewModel) this.target).navigator.finish();
                return;
            }
        }
    }
}
