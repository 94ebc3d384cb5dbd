/*
 * Carries the view model's suspended user update across its suspension points as a Kotlin
 * coroutine continuation. It has fields for the user and the view model, kept beside the result
 * and label. On resume it stores the result and re-enters applyUserProfile.
 */
package profile.coroutine;

import app.model7.Profile2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.contentprofile.viewmodel.ContentProfileDialogViewModel;

/**
 * Resumes the suspended user update of the view model.
 */
@DebugMetadata(
        c = "show.grip.presentation.contentprofile.viewmodel.ContentProfileDialogViewModel",
        f = "ContentProfileDialogViewModel.kt",
        l = 121,
        m = "updateUser"
)
public final class UpdateUserContinuation extends ContinuationImpl {
    public Profile2 user;
    public ContentProfileDialogViewModel savedViewModel;
    public Object result;
    public int label;
    public final ContentProfileDialogViewModel viewModel;

    public UpdateUserContinuation(ContentProfileDialogViewModel viewModel, Continuation<? super UpdateUserContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Marking label's sign bit tells applyUserProfile that this call is a resumption rather
        // than a new invocation, so it continues from the stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return ContentProfileDialogViewModel.applyUserProfile(this.viewModel, null, this);
    }
}
