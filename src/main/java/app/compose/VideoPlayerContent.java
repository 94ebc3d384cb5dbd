package app.compose;

import androidx.compose.ui.Modifier;
import app.math.LogAccumulators;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import co.dalleno.common.ui.widget.player.VideoPlayerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerContent implements Function2 {
    public final String url;
    public final Modifier modifier;
    public final LogAccumulators.LogTarget logTarget;
    public final Function1 onEnded;
    public final Function1 onStarted;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Captures the arguments of a video player call so the restart scope can invoke it again with
     * identical inputs.
     */
    public VideoPlayerContent(String url, Modifier modifier, LogAccumulators.LogTarget logTarget, Function1 onEnded, Function1 onStarted, int changedFlags, int changedFlags2) {
        // The default scale type is resolved here but not stored.
        VideoPlayerView.ResizeMode scaleType = VideoPlayerView.ResizeMode.CENTER_CROP;
        this.url = url;
        this.modifier = modifier;
        this.logTarget = logTarget;
        this.onEnded = onEnded;
        this.onStarted = onStarted;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first mask gets bit 1 forced and updated; the second is the default-parameter
        // mask and is passed unchanged, so omitted arguments stay omitted on replay.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 onEnded = this.onEnded;
        VideoPlayerKt.VideoPlayerWithCallbacks(this.url, this.modifier, this.logTarget, onEnded, this.onStarted, composer, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
