/*
 * Continuation for StoryCommentViewModel's isSignRequired call, keeping the value it resumes with,
 * a label and the owning view model.
 */
package storycomment2;

import co.dalleno.story.ui.comment.viewmodel.StoryCommentViewModel;

import org.jetbrains.annotations.NotNull;

import coroutines.ResumableContinuation;
import coroutines.ContinuationMetadata;

import continuations.Continuation2;

@ContinuationMetadata(c = "co.dalleno.story.ui.comment.viewmodel.StoryCommentViewModel", f = "StoryCommentViewModel.kt", l = 315, m = "isSignRequired")
public final class IsSignRequiredContinuation extends ResumableContinuation {
    public int label;
    public Object result;
    public final StoryCommentViewModel viewModel;

    public IsSignRequiredContinuation(StoryCommentViewModel storyCommentViewModel, Continuation2<? super IsSignRequiredContinuation> continuation) {
        super((Continuation2) continuation);
        this.viewModel = storyCommentViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object value) {
        // The resumed value is stored first because checkLoggedIn receives this object and can
        // read result from it.
        this.result = value;
        // The sign bit marks the label while its lower bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return StoryCommentViewModel.checkLoggedIn(this.viewModel, this);
    }
}
