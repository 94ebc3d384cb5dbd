/*
 * Compose restart callback with two kinds that share the untyped viewModel and state fields. Kind
 * 0 re-runs GarteToRoute with a GarteToViewModel and GarteToActions. Any other kind re-runs
 * VideoPlayer with a PlayerManager and a PlayerState2. The constructor takes flags before kind.
 */
package app.ui.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.live.product.GarteToActions;
import app.compose.VideoPlayerComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import playerstate.PlayerState2;
import player2.PlayerManager;
import show.grip.presentation.garteto.viewmodel.GarteToViewModel;

public final class GarteToLambda implements Function2
{
    public final Object state;
    public final int kind;
    public final Object viewModel;
    public final int flags;

    public GarteToLambda(Object vm, int flags, int kind, Object state)
    {
        this.kind = kind;
        this.viewModel = vm;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed)
    {
        // Any kind other than 0 goes to VideoPlayer. There the stored objects must be a
        // PlayerManager and a PlayerState2, or the casts throw ClassCastException.
        switch (kind)
        {
            case 0:
                Composer comp = (Composer) composer;
                int _flags = flags;
                ((Integer) changed).intValue();
                // Both branches set bit 0 before updateChangedFlags, so stored flags of 8 become
                // 9.
                int result = RecomposeScopeImplKt.updateChangedFlags(_flags | 1);
                GarteToScreenKt.GarteToRoute(
                        (GarteToViewModel) viewModel,
                        (GarteToActions) state,
                        comp,
                        result);
                return Unit.INSTANCE;
            default:
                int flagsVal = flags;
                ((Integer) changed).intValue();
                int extracted = RecomposeScopeImplKt.updateChangedFlags(flagsVal | 1);
                VideoPlayerComposables.VideoPlayer(
                        (PlayerManager) viewModel,
                        (PlayerState2) state,
                        (Composer) composer,
                        extracted);
                return Unit.INSTANCE;
        }
    }
}
