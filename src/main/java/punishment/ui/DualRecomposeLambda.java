/*
 * Stores the arguments for one of two composable calls and replays that call on invoke with the
 * supplied composer. Before updateChangedFlags, bit 0 of the stored mask is set, so 8 becomes 9.
 * kind picks the call and fixes what owner and target must hold.
 */
package punishment.ui;

import kotlin.jvm.functions.Function2;
import punishment.state.PunishmentDetail;
import punishment.state.PunishmentUiState;

import recompose.BitMaskUtil;

import app.home2.HomeLiveReservationItemModel;

import app.home.reservation.BenefitComposables;

import runtime.Composer;

import core.Unit;

import androidx.compose.ui.Modifier;

public final class DualRecomposeLambda implements Function2 {
    public final int changed;
    public final Object target;
    public final int kind;
    public final Object owner;

    public DualRecomposeLambda(Object owner, int changed, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        // Kind 0 needs a PunishmentUiState.Done owner and a PunishmentDetail target. Every other
        // kind needs a HomeLiveReservationItemModel owner and a Modifier target; otherwise the
        // casts throw ClassCastException.
        switch (kind) {
            case 0:
                num.intValue();
                PunishmentUiKt.showDoneState((PunishmentUiState.Done) this.owner, (PunishmentDetail) this.target, composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                num.getClass();
                BenefitComposables.BenefitTitleRow((HomeLiveReservationItemModel) this.owner, (Modifier) this.target, composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
