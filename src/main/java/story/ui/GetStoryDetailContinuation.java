/*
 * Saved state for the suspending StoryDetailViewModel.getStoryDetailAndSuggestion: the view model,
 * two intermediate fB.g_2 values, the pending result and the label survive each suspension, and
 * resuming re-enters the view model through accessGetStoryDetailAndSuggestion.
 */
package story.ui;

import co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   c = "co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel",
   f = "StoryDetailViewModel.kt",
   l = {117, 118, 133},
   m = "getStoryDetailAndSuggestion"
)
public final class GetStoryDetailContinuation extends ContinuationImpl {
   public StoryDetailViewModel model;
   public fB.g_2 firstValue;
   public fB.g_2 secondValue;
   public Object result;
   public int label;
   public final StoryDetailViewModel viewModel;

   public GetStoryDetailContinuation(StoryDetailViewModel storydetailviewmodel, Continuation<? super GetStoryDetailContinuation> continuation) {
      super((Continuation) continuation);
      this.viewModel = storydetailviewmodel;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object obj) {
      this.result = obj;
      // The sign bit marks a resumption, so the re-entered call reuses this object and picks up at
      // its label.
      this.label |= Integer.MIN_VALUE;
      return StoryDetailViewModel.accessGetStoryDetailAndSuggestion(this.viewModel, (Continuation)this);
   }
}
