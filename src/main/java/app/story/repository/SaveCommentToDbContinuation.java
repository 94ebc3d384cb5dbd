/*
 * Suspended state of the static StoryRepositoryImpl.saveCommentWithReplies, which can pause at
 * four points. The replies collection, its iterator and the current reply are kept, so iteration
 * resumes where it was. On resume the value goes into result2, the label gets its sign bit, and
 * the function is re-entered with this object.
 */
package app.story.repository;

import co.dalleno.story.data.source.remote.api.model.StoryReplyResponse;

import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.dalleno.story.data.repository.StoryRepositoryImpl", f = "StoryRepositoryImpl.kt", l = {197, 198, 201, 204}, m = "saveCommentToDb")
public final class SaveCommentToDbContinuation extends ContinuationImpl {
  public StoryRepositoryImpl repository;

  public Object result;

  public Iterator replyIterator;

  public StoryReplyResponse reply;

  public Collection replies;

  public long timestamp;

  public Object result2;

  public int labelIndex;

  public final StoryRepositoryImpl repository2;

  public SaveCommentToDbContinuation(StoryRepositoryImpl repository,
      Continuation<? super SaveCommentToDbContinuation> continuation) {
    super((Continuation) continuation);
    this.repository2 = repository;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object $result) {
    // The resume value is written to result2; result is a separate saved field.
    this.result2 = $result;
    this.labelIndex |= (-2147483648);
    return StoryRepositoryImpl.saveCommentWithReplies(this.repository2, 0L, null, this);
  }
}
