/*
 * Suspended state of StoryRepositoryImpl.patchStoryComment, which can pause twice. commentId,
 * timestamp and the repository reference survive each pause. Resuming stores the value, sets the
 * label's sign bit and calls patchStoryComment on repository2 again with this continuation so it
 * resumes rather than restarts.
 */
package app.story.repository;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.dalleno.story.data.repository.StoryRepositoryImpl", f = "StoryRepositoryImpl.kt", l = {404, 409}, m = "patchStoryComment")
public final class PatchStoryCommentContinuation extends ContinuationImpl {
  public StoryRepositoryImpl repository;

  public Object result;

  public int labelIndex;

  public final StoryRepositoryImpl repository2;

  public String commentId;

  public long timestamp;

  public PatchStoryCommentContinuation(StoryRepositoryImpl storyRepository,
      Continuation<? super PatchStoryCommentContinuation> continuation) {
    super((Continuation) continuation);
    this.repository2 = storyRepository;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    this.labelIndex |= Integer.MIN_VALUE;
    return this.repository2.patchStoryComment(null, null, 0L, this);
  }
}
