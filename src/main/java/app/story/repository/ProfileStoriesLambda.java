/*
 * Two-argument suspend lambda that maps a MoreListEntity to the stored stories of its entry.
 * create copies the lambda with the entity in its field, invoke builds that copy and runs
 * invokeSuspend at once with Unit, and invokeSuspend queries the repository's localDataSource by
 * the entity's entry id without suspending.
 */
package app.story.repository;

import co.dalleno.story.data.source.local.database.model.MoreListEntity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.dalleno.story.data.repository.StoryRepositoryImpl$getProfileStories$2", f = "StoryRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class ProfileStoriesLambda extends SuspendLambda implements Function2 {
  public Object entity;

  public final StoryRepositoryImpl repository;

  public ProfileStoriesLambda(StoryRepositoryImpl repository,
      Continuation<? super ProfileStoriesLambda> continuation) {
    super(2, (Continuation) continuation);
    this.repository = repository;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // A new instance per call keeps one invocation's entity from leaking into another.
    ProfileStoriesLambda profileStoriesLambda = new ProfileStoriesLambda(this.repository, (Continuation) continuation);
    profileStoriesLambda.entity = obj;
    return (Continuation)profileStoriesLambda;
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    return ((ProfileStoriesLambda)create(obj, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // invoke passes Unit, so this only throws when resumed with a failure result.
    ResultKt.throwOnFailure(obj);
    // A null entity fails at getEntryId, and a different type fails here on the cast.
    MoreListEntity moreListEntity = (MoreListEntity) this.entity;
    return this.repository.localDataSource.getStoriesByEntryId(moreListEntity.getEntryId());
  }
}
