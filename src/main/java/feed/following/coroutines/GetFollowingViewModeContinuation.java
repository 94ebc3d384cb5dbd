/*
 * Holds the resume state of RallaVexListViewModel.getFollowingViewModeOrDefault: the last result,
 * an integer label and the view model. On resume, invokeSuspend stores the result, sets the
 * label's top bit and calls that static method again with this object as its continuation, so the
 * stored fields travel with the call.
 */
package feed.following.coroutines;

import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// getFollowingViewModeOrDefault 의 suspend 상태를 담는 continuation.
@DebugMetadata(c = "co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel",
               f = "RallaVexListViewModel.kt", l = 1324, m = "getFollowingViewModeOrDefault")
public final class GetFollowingViewModeContinuation
        extends ContinuationImpl {

    public Object result;
    public int label;
    public final RallaVexListViewModel viewModel;

    public GetFollowingViewModeContinuation(RallaVexListViewModel viewModel,
            Continuation<? super GetFollowingViewModeContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The OR sets only bit 31 and leaves the lower bits of label unchanged.
        label |= 0x80000000;
        return RallaVexListViewModel.getFollowingViewModeOrDefault(viewModel, this);
    }
}
