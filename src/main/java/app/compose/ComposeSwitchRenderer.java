/*
 * Restart lambda shaped like ComposeSlotRenderer, but kind picks which of three composables to
 * replay with the stored first and second arguments. Each branch also passes the stored mask with
 * its low bit set. The two Object fields are cast at call time, so they must match the types the
 * chosen branch expects.
 */
package app.compose;

import androidx.compose.ui.Modifier;
import app.clip.ClipScreenKt;
import app.discover.DiscoverItemModel;
import app.info.InfoCsItemModel;
import app.info2.InfoCsComposables;
import app.runtime.Composer;
import app.ui.effect2.ThumbnailSelection;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchRenderer implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * Parameters arrive as first, changedFlags, kind, second. changedFlags and kind are both int,
     * so swapping them compiles but replays the wrong branch.
     */
    public ComposeSwitchRenderer(Object first, int changedFlags, int kind, Object second) {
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
        // Kind 0 replays DoubleClickableBox, which takes its flags before its other arguments.
        // Kind 1 replays InfoRowWithValue, and any other kind falls through to showEditState.
        switch (kind) {
            case 0:
                changed.getClass();
                DoubleClickableBoxKt.DoubleClickableBox(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), (Function0) this.first, (Modifier) this.second, composer);
                return Unit.INSTANCE;
            case 1:
                changed.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                InfoCsComposables.InfoRowWithValue((InfoCsItemModel) this.first, (Modifier) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
        }
        changed.intValue();
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ClipScreenKt.showEditState((ThumbnailSelection) this.first, (DiscoverItemModel) this.second, composer, updatedFlags2);
        return Unit.INSTANCE;
    }
}
