/*
 * Replays ItemViewsKt.ProductItemWithActions for a product model with two no-argument callbacks
 * and a modifier. It forwards them in constructor order whenever it is called with a Composer and
 * an unused Integer.
 */
package app.home.reservation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import app.home2.HomeProductItemModel;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ScreenStateRenderer implements Function2 {
    public final HomeProductItemModel state;
    public final Function0 onBack;
    /**
     * Passed as the third argument, directly after the back callback; swapping the two constructor
     * arguments would swap which action each receives.
     */
    public final Function0 onConfirm;
    public final Modifier modifier;
    public final int changedFlags;

    public ScreenStateRenderer(HomeProductItemModel state, Function0 onBack, Function0 onConfirm, Modifier modifier, int changedFlags) {
        this.state = state;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is added before normalising; flags 16 become 17.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ItemViewsKt.ProductItemWithActions(this.state, this.onBack, this.onConfirm, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
