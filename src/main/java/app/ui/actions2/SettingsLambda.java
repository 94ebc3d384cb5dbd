/*
 * Compose restart callback with two kinds. Kind 0 re-renders GarteToScreen from a
 * GarteToState.Done and GarteToActions. Any other kind re-renders BenefitText from a ZA.b_2 value
 * and a Modifier. The untyped state and viewModel fields change meaning with kind: in the second
 * kind, viewModel holds the Modifier.
 */
package app.ui.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.home.reservation.BenefitComposables;
import app.live.product.GarteToActions;
import app.live.product.GarteToState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsLambda implements Function2
{
    public final int kind;
    public final int flags;
    public final Object state;
    public final Object viewModel;

    public SettingsLambda(Object state, int flags, int kind, Object vm)
    {
        this.kind = kind;
        this.flags = flags;
        this.state = state;
        this.viewModel = vm;
    }


    @Override
    public Object invoke(Object p1, Object p2)
    {
        // If kind and the stored types do not match, the casts below throw ClassCastException.
        switch (kind)
        {
            case 0:
                ((Integer) p2).intValue();
                // Bit 0 is set before updateChangedFlags, so stored flags of 0 become 1.
                int initResult = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                GarteToScreenKt.GarteToScreen(
                        (GarteToState.Done) state,
                        (GarteToActions) viewModel,
                        (Composer) p1,
                        initResult);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int item = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                BenefitComposables.BenefitText(
                        (ZA.b_2) state,
                        (Modifier) viewModel,
                        composer,
                        item);
                return Unit.INSTANCE;
        }
    }
}
