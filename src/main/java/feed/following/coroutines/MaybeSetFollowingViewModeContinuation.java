/*
 * Holds the resume state of RallaVexListViewModel.maybeSetFollowingViewMode: a second view model
 * slot, the last result, an integer label and the constructor's view model. On resume,
 * invokeSuspend stores the result, sets the label's top bit and re-enters
 * maybeSetFollowingViewMode, passing this object as the continuation so its stored state goes
 * along.
 */
package feed.following.coroutines;

import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// maybeSetFollowingViewMode 의 suspend 상태를 담는 continuation.
@DebugMetadata(c = "co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel",
               f = "RallaVexListViewModel.kt", l = {205, 208},
               m = "maybeSetFollowingViewMode")
public final class MaybeSetFollowingViewModeContinuation
        extends ContinuationImpl {

    // Not assigned within this class, unlike the final viewModel set in the constructor.
    public RallaVexListViewModel savedViewModel;
    public Object result;
    public int label;
    public final RallaVexListViewModel viewModel;

    public MaybeSetFollowingViewModeContinuation(RallaVexListViewModel viewModel,
            Continuation<? super MaybeSetFollowingViewModeContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Only bit 31 is set; the lower bits of label are kept.
        label |= 0x80000000;
        return RallaVexListViewModel.maybeSetFollowingViewMode(viewModel, this);
    }
}
