package app.story.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Wraps the default deleteStoriesByEntryId so it can run as the body of a Room transaction.
 */
public final class EntryListStoryLambda implements Function1 {
  public final long entryId;
  public final StoryDaoImpl dao;

  public EntryListStoryLambda(StoryDaoImpl storyDaoImpl, long j) {
    this.dao = storyDaoImpl;
    this.entryId = j;
  }

  @Override
  public final Object invoke(Object obj) {
    Continuation continuation = (Continuation) obj;
    StoryDaoImpl storyDaoImpl = this.dao;
    // The continuation comes from the transaction runner, so this call stays inside that
    // transaction.
    return StoryDao.DefaultImpls.deleteStoriesByEntryId(storyDaoImpl, this.entryId, continuation);
  }
}
