/*
 * Holds the paused state of CalviRaListViewModel's isMyPage check so the check can go on after an
 * await. On resume, invokeSuspend saves the delivered value in result, sets the label flag and
 * calls CalviRaListViewModel.isCurrentUser again with this same object. That call returns either
 * the answer or the coroutine suspension marker, which is passed straight back to the caller.
 */
package app.calvira;

import co.dalleno.shorts.ui.list.user.viewmodel.CalviRaListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.dalleno.shorts.ui.list.user.viewmodel.CalviRaListViewModel", f = "CalviRaListViewModel.kt", l = {142}, m = "isMyPage")
public final class IsMyPageContinuation extends ContinuationImpl {
    public String userId;
    public Object result;
    public int label;
    // Set once in the constructor, so every resumption calls back into the same view model.
    public final CalviRaListViewModel viewModel;

    public IsMyPageContinuation(CalviRaListViewModel model, Continuation<? super IsMyPageContinuation> continuation) {
        super((Continuation) continuation);
        viewModel = model;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object isMyPage;
        this.result = result;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        isMyPage = CalviRaListViewModel.isCurrentUser(viewModel, this);
        return isMyPage;
    }
}
