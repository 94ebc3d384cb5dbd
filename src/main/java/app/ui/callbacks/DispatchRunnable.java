/*
 * Action that pushes false to one target chosen by kind. For kind 0 it puts Boolean.FALSE into an
 * AuctionCountdownView relay. For kind 1 it passes false to e on a BlockUserListPresenter subject.
 */
package app.ui.callbacks;

import show.grip.presentation.blockuserlist.BlockUserListPresenter;
import show.grip.presentation.contents.my.MyContentsViewModel;
import show.grip.presentation.shared.view.AuctionCountdownView;

public final class DispatchRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AuctionCountdownView) this.target).countdownRelay.accept(Boolean.FALSE);
                return;
            case 1:
                ((BlockUserListPresenter) this.target).subject.e(false);
                return;
            // Every kind other than 0 or 1 ends up here. In that case the target must be a
            // MyContentsViewModel, or the cast throws.
            default:
                ((MyContentsViewModel) this.target).dismissEvents.e(false);
                return;
        }
    }
}
