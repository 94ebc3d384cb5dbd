/*
 * An RxJava Action whose run picks one effect by kind. Kind 0 calls e(false) on the refreshing
 * member of review detail streams, and any kind other than 0, 1 or 2 does the same on a comment
 * list view model. Kind 1 sends LaunchEvent.Params(5, false, true, false) to a launch view model,
 * and kind 2 emits on a MediatorLiveData. target must have the type its kind casts it to, or run
 * throws ClassCastException.
 */
package app.callbacks5;

import live.grip.presentation.launch.viewmodel.GripLiveLaunchViewModel;

import app.common2.EventUtils;
import app.launch.LaunchEvent;
import androidx.lifecycle.MediatorLiveData;

import comment.list.CommentListViewModel;

public final class ReviewDetailDispatchTask implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final Object target;

    public ReviewDetailDispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((show.grip.presentation.reviewdetail.ReviewDetailViewModel.Streams) target).refreshing.e(false);
                break;
            case 1:
                GripLiveLaunchViewModel viewModel = (GripLiveLaunchViewModel) target;
                LaunchEvent.Params params = new LaunchEvent.Params(5, false, true, false);
                viewModel.onLaunchEvent(params);
                break;
            case 2:
                EventUtils.emit((MediatorLiveData) target);
                break;
            default:
                ((CommentListViewModel) target).refreshing.e(false);
                break;
        }
    }
}
