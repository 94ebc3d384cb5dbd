/*
 * Holds the resume state of RallaVexListViewModel.maybeFollowAction: a second view model slot, the
 * last result, an integer label and the constructor's view model. On resume, invokeSuspend stores
 * the result, sets bit 31 of label and calls maybeFollowAction again with this object as its
 * continuation.
 */
package feed.following.coroutines;

import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// maybeFollowAction 의 suspend 상태를 담는 continuation.
@DebugMetadata(c = "co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel",
               f = "RallaVexListViewModel.kt", l = 715, m = "maybeFollowAction")
public final class MaybeFollowActionContinuation
        extends ContinuationImpl {

    /**
     * Unlike the final viewModel field, this one is not assigned anywhere in this class.
     */
    public RallaVexListViewModel savedViewModel;
    public Object result;
    public int label;
    public final RallaVexListViewModel viewModel;

    public MaybeFollowActionContinuation(RallaVexListViewModel viewModel,
            Continuation<? super MaybeFollowActionContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= 0x80000000;
        return RallaVexListViewModel.maybeFollowAction(viewModel, this);
    }
}
