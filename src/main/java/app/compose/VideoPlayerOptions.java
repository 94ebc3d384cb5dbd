/*
 * Restart lambda that replays VideoPlayer with stored playback options: auto-play, looping, resize
 * mode, url, title and control visibility. It also keeps a modifier, a log target and one changed
 * mask.
 */
package app.compose;

import androidx.compose.ui.Modifier;
import app.math.LogAccumulators;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import co.dalleno.common.ui.widget.player.VideoPlayerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerOptions implements Function2 {
    public final boolean autoPlay;
    public final boolean loop;
    public final VideoPlayerView.ResizeMode scaleType;
    public final String url;
    public final String title;
    public final boolean showControls;
    public final Modifier modifier;
    public final LogAccumulators.LogTarget logTarget;
    /**
     * This is the only saved mask; no second mask is stored, so VideoPlayer's trailing argument is
     * always replayed as 0.
     */
    public final int changedFlags;

    public VideoPlayerOptions(boolean autoPlay, boolean loop, VideoPlayerView.ResizeMode scaleType, String url, String title, boolean showControls, Modifier modifier, LogAccumulators.LogTarget logTarget, int changedFlags) {
        this.autoPlay = autoPlay;
        this.loop = loop;
        this.scaleType = scaleType;
        this.url = url;
        this.title = title;
        this.showControls = showControls;
        this.modifier = modifier;
        this.logTarget = logTarget;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming Integer only gets a null check. The stored mask, with its lowest bit set,
        // is updated and passed instead.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        LogAccumulators.LogTarget logTarget = this.logTarget;
        // The argument order must match VideoPlayer's signature exactly, with composer and flags
        // last.
        VideoPlayerKt.VideoPlayer(this.autoPlay, this.loop, this.scaleType, this.url, this.title, this.showControls, modifier, logTarget, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
