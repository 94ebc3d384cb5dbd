/*
 * Carries the state of the view model's suspended login check as a Kotlin coroutine continuation.
 * When resumed, it stores the result and re-enters checkLoggedIn, passing itself as the
 * continuation.
 */
package profile.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.contentprofile.viewmodel.ContentProfileDialogViewModel;

/**
 * Resumes the suspended login check of the view model.
 */
@DebugMetadata(
        c = "show.grip.presentation.contentprofile.viewmodel.ContentProfileDialogViewModel",
        f = "ContentProfileDialogViewModel.kt",
        l = 169,
        m = "isLoggedIn"
)
public final class IsLoggedInContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContentProfileDialogViewModel viewModel;

    public IsLoggedInContinuation(ContentProfileDialogViewModel viewModel, Continuation<? super IsLoggedInContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as being resumed. The suspend
        // function can then tell a resumption from a fresh call and reuse this object instead of
        // creating a new one.
        this.label |= Integer.MIN_VALUE;
        return ContentProfileDialogViewModel.checkLoggedIn(this.viewModel, this);
    }
}
