/*
 * Holds the suspended state of StoryCommentViewModel's getUserId call: the value it resumes with,
 * a label and the view model.
 */
package storycomment2;

import co.dalleno.story.ui.comment.viewmodel.StoryCommentViewModel;

import org.jetbrains.annotations.NotNull;

import coroutines.ResumableContinuation;
import coroutines.ContinuationMetadata;

import continuations.Continuation2;

@ContinuationMetadata(c = "co.dalleno.story.ui.comment.viewmodel.StoryCommentViewModel", f = "StoryCommentViewModel.kt", l = 317, m = "getUserId")
public final class GetUserIdContinuation extends ResumableContinuation {
    public int label;
    public Object result;
    public final StoryCommentViewModel viewModel;

    public GetUserIdContinuation(StoryCommentViewModel storyCommentViewModel, Continuation2<? super GetUserIdContinuation> continuation) {
        super((Continuation2) continuation);
        this.viewModel = storyCommentViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object value) {
        this.result = value;
        // Sets the sign bit of label while keeping its low bits, then re-enters fetchCurrentUserId
        // with this object, so that call can pick up the stored result.
        this.label |= Integer.MIN_VALUE;
        return StoryCommentViewModel.fetchCurrentUserId(this.viewModel, this);
    }
}
