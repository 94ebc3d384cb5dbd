/*
 * Replays a stored PlaybackSlider call with the composer it is given. The position, duration, seek
 * callback and modifier are passed back unchanged. The saved changed mask has bit 0 forced on
 * before updateChangedFlags adjusts it.
 */
package app.jaltetix.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import util.BitMaskUtil;

public final class PlaybackScreenAdapter implements Function2 {
    public final int changed;
    public final long position;
    public final long duration;
    public final Function1 onSeek;
    public final Modifier modifier;

    public PlaybackScreenAdapter(long position, long duration, Function1 onSeek, Modifier modifier, int changed) {
        this.position = position;
        this.duration = duration;
        this.onSeek = onSeek;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        JalteTixScreenKt.PlaybackSlider(this.position, this.duration, this.onSeek, this.modifier, composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
