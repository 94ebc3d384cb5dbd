/*
 * Replays VideoListItems.ContentCard for one content item, with its selection state, click
 * callback and modifier, whenever invoked with a Composer and an ignored Integer.
 */
package app.home.reservation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import app.home2.HomeContentItemModel;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class CardRenderer implements Function2 {
    public final HomeContentItemModel item;
    /**
     * Captured as a primitive at construction, so a later selection change reaches ContentCard
     * only through a new CardRenderer.
     */
    public final boolean isSelected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public CardRenderer(HomeContentItemModel item, boolean isSelected, Function0 onClick, Modifier modifier, int changedFlags) {
        this.item = item;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing 1 into the captured flags sets the force bit before Compose normalises them; flags
        // 8 become 9.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        VideoListItems.ContentCard(this.item, this.isSelected, this.onClick, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
