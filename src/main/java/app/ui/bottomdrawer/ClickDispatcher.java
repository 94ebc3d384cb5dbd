/*
 * Routes a click to one of three handlers chosen by the type code given at construction, casting
 * target and data to the types that case expects. Type 0 runs two click actions, type 1 emits on
 * the view's click stream and then navigates to the host's random event, and any other value is
 * passed to GlobalNavigation.d with the clicked view.
 */
package app.ui.bottomdrawer;

import android.view.View;

import app.event.RandomEvent;
import app.listeners.RandomEventClickHandler;
import punishment.dialog.Navigator;
import app.ui.bottomdrawer.BottomDrawerViewBinder;
import app.screen.EventHost;

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;

import kotlin.Unit;

import show.grip.presentation.shared.view.RandomEventAppearView;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: only 0 and 1 have their own handling, and every other value
     * takes the default branch.
     */
    public final int type;
    public final Object target;
    public final Object data;

    public ClickDispatcher(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // target and data are cast inside each case, so a mismatched pair fails with
        // ClassCastException only when the view is clicked, not at construction.
        switch (this.type) {
            case 0:
                ((BottomDrawerViewBinder) this.target).clickAction.invoke();
                ((ButtonComponent) this.data).clickAction.invoke();
                return;
            case 1:
                ((RandomEventAppearView) this.target).clicks.onNext(Unit.INSTANCE);
                RandomEventAppearView.OnEventClickListener listener = (RandomEventAppearView.OnEventClickListener) this.data;
                if (listener != null) {
                    RandomEvent event = ((EventHost) ((RandomEventClickHandler) listener).owner).randomEvent;
                    if (event != null) {
                        Navigator.navigate(event.getTarget());
                    }
                }
                return;
            default:
                GlobalNavigation.d((GlobalNavigation) this.target, (GlobalNavigation.Button) this.data, view);
                return;
        }
    }
}
