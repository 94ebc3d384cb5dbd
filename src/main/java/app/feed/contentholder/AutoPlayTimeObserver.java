/*
 * Measures how long a feed item's video plays and reports each stretch. Each player state the flow
 * delivers goes through create, which copies the captured view holder and content into a fresh
 * instance holding that state. invokeSuspend then acts on that state once, without suspending. A
 * PLAYING state stamps the holder's lastBindTime, and a later non-playing state turns that stamp
 * into an elapsed time for the presenter and clears it.
 */
package app.feed.contentholder;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

import app.domain.entry.FeedEntryDomain;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.dalleno.feed.ui.recyclerview.viewholder.content.ContentViewHolder$observeAutoPlayTime$1", f = "ContentViewHolder.kt", l = {}, m = "invokeSuspend")
public final class AutoPlayTimeObserver extends SuspendLambda implements Function2 {
    // Set by create to the state just emitted, and read once in invokeSuspend.
    public Object playState;
    public final ContentViewHolder viewHolder;
    public final FeedEntryDomain.FeedContentEntryDomain content;

    public AutoPlayTimeObserver(ContentViewHolder viewHolder, FeedEntryDomain.FeedContentEntryDomain content,
                                Continuation<? super AutoPlayTimeObserver> completion) {
        super(2, (Continuation) completion);
        this.viewHolder = viewHolder;
        this.content = content;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        AutoPlayTimeObserver autoPlayTimeObserver = new AutoPlayTimeObserver(this.viewHolder, this.content,
                (Continuation) completion);
        autoPlayTimeObserver.playState = obj;
        return (Continuation<Unit>) (Continuation) autoPlayTimeObserver;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AutoPlayTimeObserver) (Object) create((VideoPlayerView.PlayerState) obj, (Continuation) continuation)).
                invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VideoPlayerView.PlayerState state = (VideoPlayerView.PlayerState) this.playState;
        VideoPlayerView.PlayerState playing = VideoPlayerView.PlayerState.PLAYING;
        ContentViewHolder contentViewHolder = this.viewHolder;
        if (state == playing) {
            // A repeated PLAYING restamps the start, so only the time since the last PLAYING is
            // counted.
            contentViewHolder.lastBindTime = System.currentTimeMillis();
        }
        // Zero means no stretch is open, so a non-playing state with no earlier PLAYING, or a
        // second such state in a row, reports nothing. Example: PLAYING at 10000 ms and then PAUSE
        // at 13500 ms reports 3500.
        if (state != playing && this.viewHolder.lastBindTime != 0) {
            long currentTimeMillis = System.currentTimeMillis() - this.viewHolder.lastBindTime;
            int absoluteAdapterPosition = this.viewHolder.getAbsoluteAdapterPosition();
            FeedEntryDomain.FeedContentEntryDomain feedContentEntryDomain = this.content;
            this.viewHolder.eventReceiver.reportPlayTime(currentTimeMillis, absoluteAdapterPosition, feedContentEntryDomain);
            // Clearing the stamp stops the same stretch from being reported twice.
            this.viewHolder.lastBindTime = 0L;
        }
        return Unit.INSTANCE;
    }
}
