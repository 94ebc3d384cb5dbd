/*
 * Holds the suspended state of StoryRepositoryImpl.createStoryReply while it waits. Resuming
 * records the resume value, marks the label with its sign bit and re-enters createStoryReply with
 * this continuation. The re-entered call picks up replyText and the other saved fields instead of
 * starting over.
 */
package app.story.repository;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.dalleno.story.data.repository.StoryRepositoryImpl", f = "StoryRepositoryImpl.kt", l = {426, 431}, m = "createStoryReply")
public final class CreateStoryReplyContinuation extends ContinuationImpl {
  public Object cursorState;

  public String replyText;

  public Object result;

  public int labelIndex;

  public final StoryRepositoryImpl repository;

  public CreateStoryReplyContinuation(StoryRepositoryImpl repository,
      Continuation<? super CreateStoryReplyContinuation> continuation) {
    super((Continuation) continuation);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object $result) {
    this.result = $result;
    labelIndex |= (-2147483648);
    return this.repository.createStoryReply(null, null, 0L, this);
  }
}
