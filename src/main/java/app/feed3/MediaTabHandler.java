/*
 * Kotlin one-argument callback that casts its input to MediaTabResponse and hands it, with the
 * captured entry id, to a LoadMediaTask run through the repository's transactionRunner. A value of
 * any other type fails the cast with ClassCastException.
 */
package app.feed3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import show.grip.data.api.responses.discover.carousel.MediaTabResponse;

public final class MediaTabHandler implements Function1 {
   public final long $entryId;
   public final DiscoverRepository repository;

   public MediaTabHandler(DiscoverRepository repository, long entryId) {
      super();
      this.repository = repository;
      this.$entryId = entryId;
   }

   @Override
   public final Object invoke(Object value) {
      MediaTabResponse mediaTab = (MediaTabResponse)value;
      repository.transactionRunner.execute(new LoadMediaTask(this.$entryId, repository, mediaTab));
      return Unit.INSTANCE;
   }
}
