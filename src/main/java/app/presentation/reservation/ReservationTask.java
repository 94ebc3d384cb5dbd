/*
 * Bundles three deferred actions into one Function0, picked by kind, each reading owner and
 * argument as the types that kind needs. Kind 0 opens a common confirm dialog from a
 * ReservationListFragment's scope, with a ScheduleEntryAction for a ScheduleEntry. Kind 1 opens
 * one from a ShortsNavigator's fragment manager, with an ActionHandler for a string. Any other
 * kind forwards a Function1 and a NoticeInputContainerView to notifyCallback.
 */
package app.presentation.reservation;

import co.dalleno.common.ui.widget.streamer.notice.view.NoticeInputContainerView;

import entries.ScheduleEntryAction;

import app.common2.ChildFragmentKt;

import functions.Function0;
import kotlin.jvm.functions.Function1;
import app.join.callbacks.ActionHandler;

import dialog.CommonConfirmDialogs;

import kotlin.Unit;

import ui.shorts.actions.ShortsNavigator;

import show.grip.domain.model.ScheduleEntry;
import show.grip.presentation.reservationlist.ReservationListFragment;

public final class ReservationTask implements Function0 {
    public final Object argument;
    public final int kind;
    public final Object owner;

    public ReservationTask(int i, Object owner, Object argument) {
        this.kind = i;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (i) {
            case 0: {
                ReservationListFragment fragment = (ReservationListFragment) owner;
                CommonConfirmDialogs.commonConfirmDialog(ChildFragmentKt.scopeOf(fragment), null, new ScheduleEntryAction(2, (ScheduleEntry) argument, fragment));
                // The two dialog branches return Unit.INSTANCE, while the default branch returns
                // whatever notifyCallback returns.
                return Unit.INSTANCE;
            }
            case 1: {
                ShortsNavigator shortsNavigator = (ShortsNavigator) owner;
                ActionHandler actionHandler = new ActionHandler((String) argument, 2, shortsNavigator);
                CommonConfirmDialogs.commonConfirmDialog(shortsNavigator.fragmentManager, null, actionHandler);
                return Unit.INSTANCE;
            }
            default:
                return NoticeInputContainerView.notifyCallback((Function1) owner, (NoticeInputContainerView) argument);
        }
    }
}
