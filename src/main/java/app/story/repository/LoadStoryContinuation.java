/*
 * Carries page, storyId, timestamp and a repository reference across the suspension points of
 * StoryRepositoryImpl.loadStory. When the awaited work finishes, the value lands in result, the
 * sign bit of labelIndex is set, and loadStory is re-entered on repository2 with this object so it
 * resumes from the saved fields.
 */
package app.story.repository;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.dalleno.story.data.repository.StoryRepositoryImpl", f = "StoryRepositoryImpl.kt", l = {96, 99, 101, 107}, m = "loadStory")
public final class LoadStoryContinuation extends ContinuationImpl {
  public int page;

  public StoryRepositoryImpl repository;

  public Object result;

  public int labelIndex;

  public final StoryRepositoryImpl repository2;

  public Object storyId;

  public long timestamp;

  public LoadStoryContinuation(StoryRepositoryImpl storyRepository,
      Continuation<? super LoadStoryContinuation> continuation) {
    super((Continuation) continuation);
    this.repository2 = storyRepository;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    this.labelIndex |= Integer.MIN_VALUE;
    return this.repository2.loadStory(null, this);
  }
}
