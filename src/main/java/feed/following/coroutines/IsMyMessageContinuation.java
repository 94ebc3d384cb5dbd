/*
 * Holds the resume state of RallaVexListViewModel.isMyMessage: a userId slot, the last result, an
 * integer label and the view model. On resume, invokeSuspend stores the result, sets the label's
 * top bit and re-enters isMyMessage, passing this object as the continuation.
 */
package feed.following.coroutines;

import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// isMyMessage 의 suspend 상태를 담는 continuation.
@DebugMetadata(c = "co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel",
               f = "RallaVexListViewModel.kt", l = 1159, m = "isMyMessage")
public final class IsMyMessageContinuation
        extends ContinuationImpl {

    public String userId;
    public Object result;
    public int label;
    public final RallaVexListViewModel viewModel;

    public IsMyMessageContinuation(RallaVexListViewModel viewModel,
            Continuation<? super IsMyMessageContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= 0x80000000;
        // On this re-entry path the second argument is passed as null rather than a value from
        // userId.
        return RallaVexListViewModel.isMyMessage(viewModel, null, this);
    }
}
