/*
 * Restart lambda that replays TitleRow with a stored modifier, title, enabled flag, two int
 * values, two nullable icons, two callbacks and two masks.
 */
package app.compose;

import androidx.compose.ui.Modifier;
import app.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerParams implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final boolean enabled;
    public final int leadingRes;
    public final int trailingRes;
    /**
     * These are boxed Integers, unlike leadingRes and trailingRes, so either icon can be null.
     */
    public final Integer leadingIcon;
    public final Integer trailingIcon;
    public final Function0 leadingAction;
    public final Function0 trailingAction;
    public final int changedFlags;
    /**
     * Passed to TitleRow unchanged as its last argument, while changedFlags gets its lowest bit
     * set and is updated.
     */
    public final int defaultFlags;

    public VideoPlayerParams(Modifier modifier, String title, boolean enabled, int leadingRes, int trailingRes, Integer leadingIcon, Integer trailingIcon, Function0 leadingAction, Function0 trailingAction, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.leadingRes = leadingRes;
        this.trailingRes = trailingRes;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming Integer is only unboxed, which throws on null, and its value is otherwise
        // unused.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TitleRowKt.TitleRow(this.modifier, this.title, this.enabled, this.leadingRes, this.trailingRes, this.leadingIcon, this.trailingIcon, this.leadingAction, this.trailingAction, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
