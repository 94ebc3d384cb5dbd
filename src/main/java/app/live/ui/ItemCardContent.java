/*
 * Holds the arguments of a VideoSection call and replays them with the current composer: two
 * flags, a content item, a click callback, two boolean callbacks, a share callback and the
 * modifier.
 */
package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import profile.live.LiveTabItem;

public final class ItemCardContent implements Function2 {
    public final boolean isEnabled;
    public final boolean isSelected;
    public final LiveTabItem.LiveTabContent item;
    public final Function0 onClick;
    public final Function1 onDelete;
    public final Function1 onEdit;
    public final Function0 onShare;
    public final Modifier modifier;
    public final int changed;

    /**
     * z becomes isSelected and z2 becomes isEnabled. function1 is stored as onEdit and function12
     * as onDelete, and invoke passes all of them back in this constructor order.
     */
    public ItemCardContent(boolean z, boolean z2, LiveTabItem.LiveTabContent liveTabContent, Function0<Unit> provider, Function1<? super Boolean, Unit> function1, Function1<? super Boolean, Unit> function12, Function0<Unit> provider2, Modifier modifier, int changed) {
        this.isSelected = z;
        this.isEnabled = z2;
        this.item = liveTabContent;
        this.onClick = provider;
        this.onEdit = function1;
        this.onDelete = function12;
        this.onShare = provider2;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        Function0<Unit> provider = this.onShare;
        // Arguments go out as selected, enabled, item, click, edit, delete, share, modifier,
        // composer and mask. A saved mask of 8 goes in as 9.
        VideoDetailComposablesKt.VideoSection(this.isSelected, this.isEnabled, this.item, this.onClick, this.onEdit, this.onDelete, provider, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
