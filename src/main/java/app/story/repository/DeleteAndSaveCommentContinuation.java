/*
 * Keeps commentId and the label across a single suspension of a repository operation. On resume
 * the result is stored, the sign bit of labelIndex is set, and control re-enters the static
 * StoryRepositoryImpl.updateReplyCount with this object. Resuming through this object is how the
 * suspended work continues after its one await.
 */
package app.story.repository;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.dalleno.story.data.repository.StoryRepositoryImpl", f = "StoryRepositoryImpl.kt", l = {453}, m = "deleteAndSaveCommentToDb")
public final class DeleteAndSaveCommentContinuation extends ContinuationImpl {
  public long commentId;

  public Object result;

  public int labelIndex;

  public final StoryRepositoryImpl repository;

  public DeleteAndSaveCommentContinuation(StoryRepositoryImpl repository,
      Continuation<? super DeleteAndSaveCommentContinuation> continuation) {
    super((Continuation) continuation);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object $result) {
    this.result = $result;
    labelIndex |= (-2147483648);
    return StoryRepositoryImpl.updateReplyCount(this.repository, 0L, null, this);
  }
}
