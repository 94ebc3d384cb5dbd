/*
 * Rewinds a feed item's player when playback pauses on content that is not live. Each emitted
 * player state goes through create, which builds a fresh instance holding that state along with
 * the captured content type and view holder. invokeSuspend checks the state once, without
 * suspending, and returns Unit.
 */
package app.feed.contentholder;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import show.grip.domain.model.ContentType;

@DebugMetadata(c = "co.dalleno.feed.ui.recyclerview.viewholder.content.ContentViewHolder$observePlayState$1$1", f = "ContentViewHolder.kt", l = {}, m = "invokeSuspend")
public final class PlayStateObserver extends SuspendLambda implements Function2 {
    // Holds the state given to create, typed as Object and cast back in invokeSuspend.
    public Object playState;
    // Fixed when the observer is built and copied by create, so the live check uses the type of
    // the content captured at that time.
    public final ContentType contentType;
    public final ContentViewHolder viewHolder;

    public PlayStateObserver(ContentType contentType, ContentViewHolder viewHolder,
                             Continuation<? super PlayStateObserver> completion) {
        super(2, (Continuation) completion);
        this.contentType = contentType;
        this.viewHolder = viewHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        PlayStateObserver playStateObserver = new PlayStateObserver(this.contentType, this.viewHolder,
                (Continuation) completion);
        playStateObserver.playState = obj;
        return (Continuation<Unit>) (Continuation) playStateObserver;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PlayStateObserver) (Object) create((VideoPlayerView.PlayerState) obj, (Continuation) continuation)).
                invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // a paused non-live content goes back to position 0
        if (((VideoPlayerView.PlayerState) this.playState) == VideoPlayerView.PlayerState.PAUSE && !this.contentType.isLive()) {
            this.viewHolder.binding.content.player.update(new VideoPlayerView.PlaybackPosition(null, 0L));
        }
        return Unit.INSTANCE;
    }
}
