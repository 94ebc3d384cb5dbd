/*
 * Replays a stored ProductItem call with the composer it is given. It holds the item, its selected
 * flag, the click callback and the modifier, and passes them back unchanged.
 */
package app.jaltetix.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.jaltetix.model.VideoItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import util.BitMaskUtil;

public final class ToggleAdapter implements Function2 {
    public final int changed;
    public final VideoItem item;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;

    public ToggleAdapter(VideoItem item, boolean selected, Function0 onClick, Modifier modifier, int changed) {
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        JalteTixScreenKt.ProductItem(this.item, this.selected, this.onClick, this.modifier, composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
