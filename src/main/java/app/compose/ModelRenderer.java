/*
 * Restart lambda that replays one of four composables chosen by kind: 0 an animated forward icon,
 * 1 an editor panel for a selected thumbnail, 2 the player controls, and any other kind the
 * unplayable state. Both stored objects are cast to the branch's parameter types at call time, so
 * a kind that doesn't match its arguments throws ClassCastException during recomposition.
 */
package app.compose;

import androidx.compose.ui.Modifier;
import app.banner.BannerRenderers;
import app.clip.ClipScreenKt;
import app.discover.DiscoverItemModel;
import app.home.reservation.UnplayableStateKt;
import amf.BooleanOperator;
import app.player.PlayerScreenKt;
import app.playeractions.PlayerActions;
import app.runtime.Composer;
import app.ui.effect2.ThumbnailSelection;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import player2.PlayerManager;

public final class ModelRenderer implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * As in ListRenderer, changedFlags and kind are adjacent ints, so mixing them up still
     * compiles.
     */
    public ModelRenderer(Object first, int changedFlags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                changed.getClass();
                // Each branch sets the lowest bit of the stored mask and runs it through
                // updateChangedFlags before the call. The incoming value only gets a null check or
                // an unboxing.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SeekControlsKt.AnimatedForwardIcon((BannerRenderers) this.first, (Modifier) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                changed.intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ClipScreenKt.showEditorPanel((ThumbnailSelection.Selected) this.first, (DiscoverItemModel) this.second, composer, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                changed.intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PlayerScreenKt.PlayerControls((PlayerManager) this.first, (PlayerActions) this.second, composer, updatedFlags3);
                return Unit.INSTANCE;
        }
        changed.getClass();
        int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        UnplayableStateKt.showUnplayableState((BooleanOperator) this.first, (Modifier) this.second, composer, updatedFlags4);
        return Unit.INSTANCE;
    }
}
