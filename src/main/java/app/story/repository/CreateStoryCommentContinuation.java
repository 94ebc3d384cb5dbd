/*
 * Holds the suspended state of StoryRepositoryImpl.createStoryComment between suspension points.
 * Resuming stores the resume value, flags the label and calls createStoryComment again with this
 * object, so it continues from the saved fields.
 */
package app.story.repository;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.dalleno.story.data.repository.StoryRepositoryImpl", f = "StoryRepositoryImpl.kt", l = {219, 226}, m = "createStoryComment")
public final class CreateStoryCommentContinuation extends ContinuationImpl {
  public Object cursorState;

  public String commentText;

  public Object result;

  public int labelIndex;

  public final StoryRepositoryImpl repository;

  public CreateStoryCommentContinuation(StoryRepositoryImpl repository,
      Continuation<? super CreateStoryCommentContinuation> continuation) {
    super((Continuation) continuation);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object $result) {
    this.result = $result;
    // Setting the sign bit lets the re-entered function tell a resume of this continuation apart
    // from a fresh call.
    labelIndex |= (-2147483648);
    return this.repository.createStoryComment(null, null, 0L, this);
  }
}
