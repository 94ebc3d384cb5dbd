/*
 * Wraps a ClipScreenKt.showTransformScreen call with its view model and state, so it can be re-run
 * with a Composer and an Int. The Int is read only as a type check.
 */
package app.clip;

import cliptransform.MediaTransformState;

import co.dalleno.media.ui.clip.viewmodel.MediaTransformViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class MediaTransformContent implements Function2 {
    public final int $icon;
    public final MediaTransformViewModel $style;
    public final MediaTransformState $well;

    public MediaTransformContent(MediaTransformViewModel mediaTransformViewModel, MediaTransformState mediaTransformState, int i) {
        this.$style = mediaTransformViewModel;
        this.$well = mediaTransformState;
        this.$icon = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // A stored mask of 0 becomes 1 before updateChangedFlags.
        int $$changed = RecomposeScopeImplKt.updateChangedFlags(this.$icon | 1);
        // The Composer is cast from the first argument inside the call.
        ClipScreenKt.showTransformScreen(this.$style, this.$well, (Composer) obj, $$changed);
        return Unit.INSTANCE;
    }
}
