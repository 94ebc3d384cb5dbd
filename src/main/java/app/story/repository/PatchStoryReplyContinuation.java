/*
 * Suspended state of StoryRepositoryImpl.patchStoryReply across its two suspension points, keeping
 * replyId, timestamp and a repository reference. On resume the value is stored, labelIndex gets
 * its sign bit, and patchStoryReply is re-entered on repository2 with this continuation,
 * continuing from the saved state.
 */
package app.story.repository;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.dalleno.story.data.repository.StoryRepositoryImpl", f = "StoryRepositoryImpl.kt", l = {413, 418}, m = "patchStoryReply")
public final class PatchStoryReplyContinuation extends ContinuationImpl {
  public StoryRepositoryImpl repository;

  public Object result;

  public int labelIndex;

  public final StoryRepositoryImpl repository2;

  public String replyId;

  public long timestamp;

  public PatchStoryReplyContinuation(StoryRepositoryImpl storyRepository,
      Continuation<? super PatchStoryReplyContinuation> continuation) {
    super((Continuation) continuation);
    this.repository2 = storyRepository;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    this.labelIndex |= Integer.MIN_VALUE;
    return this.repository2.patchStoryReply(null, null, 0L, this);
  }
}
