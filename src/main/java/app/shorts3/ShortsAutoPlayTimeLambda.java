/*
 * Measures how long a shorts video stays playing and reports that span when playback leaves the
 * playing state. Each emitted player state goes to create, is stored in playerState and is
 * compared with PLAYING in invokeSuspend. On PLAYING, the current wall-clock time is stored in the
 * view holder's lastPlayPosition. On any other state, if a time is stored, the elapsed
 * milliseconds, the adapter position and the item go to the view event receiver, and the stored
 * time is reset to zero.
 */
package app.shorts3;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

import app.domain.entry.FeedEntryDomain.FeedShortsEntryDomain;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.dalleno.feed.ui.recyclerview.viewholder.shorts.ShortsViewHolder$observeAutoPlayTime$1", f = "ShortsViewHolder.kt", l = {}, m = "invokeSuspend")
public final class ShortsAutoPlayTimeLambda extends SuspendLambda implements Function2 {
  public ShortsAutoPlayTimeLambda(ShortsViewHolder feedShortsViewHolder, FeedShortsEntryDomain feedShortsNormalItem, Continuation<? super ShortsAutoPlayTimeLambda> continuation) {
    super(2, (Continuation) continuation);
    this.viewHolder = feedShortsViewHolder;
    this.item = feedShortsNormalItem;
  }

  public Object playerState;
  public final ShortsViewHolder viewHolder;
  public final FeedShortsEntryDomain item;

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    ShortsAutoPlayTimeLambda lambda = new ShortsAutoPlayTimeLambda(viewHolder, item, (Continuation) continuation);
    lambda.playerState = obj;
    return (Continuation<Unit>) (Continuation) lambda;
  }

  @Override
  public final Object invoke(Object state, Object continuation) {
    return ((ShortsAutoPlayTimeLambda) (Object) create(state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(object);
    VideoPlayerView.PlayerState state = (VideoPlayerView.PlayerState) playerState;
    // Each PLAYING emission overwrites the stored time, so repeated PLAYING states restart the
    // measurement from the latest one.
    if (state == VideoPlayerView.PlayerState.PLAYING)
      viewHolder.lastPlayPosition = System.currentTimeMillis();
    // Zero means no play is under way, so a stop with no earlier play reports nothing; a time
    // stored at 1000 and a pause at 4500 reports 3500 ms.
    if (state != VideoPlayerView.PlayerState.PLAYING && viewHolder.lastPlayPosition != 0L) {
      viewHolder.viewEventReceiver.onCalvaRixTime(
              System.currentTimeMillis() - viewHolder.lastPlayPosition,
              viewHolder.getAbsoluteAdapterPosition(),
              item
      );
      // The reset keeps a second non-playing state from reporting the same span again.
      viewHolder.lastPlayPosition = 0L;
    }
    return Unit.INSTANCE;
  }
}
