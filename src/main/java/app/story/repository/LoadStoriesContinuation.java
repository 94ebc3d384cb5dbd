/*
 * Saves cursor, page, isRefresh and a repository reference while StoryRepositoryImpl.loadStories
 * is suspended, across up to three suspension points. Resuming stores the value, sets the label's
 * sign bit and re-enters loadStories on repository2 with this continuation.
 */
package app.story.repository;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.dalleno.story.data.repository.StoryRepositoryImpl", f = "StoryRepositoryImpl.kt", l = {71, 73, 77}, m = "loadStories")
public final class LoadStoriesContinuation extends ContinuationImpl {
  public String cursor;

  public int page;

  public StoryRepositoryImpl repository;

  public Object result;

  public int labelIndex;

  // Receiver whose loadStories is re-entered; the mutable repository field above is separate saved
  // state.
  public final StoryRepositoryImpl repository2;

  public boolean isRefresh;

  public LoadStoriesContinuation(StoryRepositoryImpl storyRepository,
      Continuation<? super LoadStoriesContinuation> continuation) {
    super((Continuation) continuation);
    this.repository2 = storyRepository;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    this.labelIndex |= Integer.MIN_VALUE;
    return this.repository2.loadStories(0, null, this, false);
  }
}
