/*
 * Click callback that passes a schedule entry's position, selection flag and the entry itself to
 * the view model's subscribe-reservation handler.
 */
package app.live.ui;

import app.profile.actions.ProfileLiveTabActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import profile.live.LiveTabItem;

public final class ItemDeleteAction implements Function0 {
    public final ProfileLiveTabActions viewModel;
    public final int index;
    public final boolean isSelected;
    public final LiveTabItem item;

    public ItemDeleteAction(ProfileLiveTabActions profileLiveTabActions, int i, boolean z, LiveTabItem.LiveTabSchedule liveTabSchedule) {
        this.viewModel = profileLiveTabActions;
        this.index = i;
        this.isSelected = z;
        // The field type is the wider LiveTabItem, but the constructor only accepts
        // LiveTabSchedule values.
        this.item = liveTabSchedule;
    }

    @Override
    public final Object invoke() {
        ((Function3) this.viewModel.onClickSubscribeReservation).invoke(Integer.valueOf(this.index), Boolean.valueOf(this.isSelected), this.item);
        return Unit.INSTANCE;
    }
}
