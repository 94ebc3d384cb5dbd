/*
 * Routes a click to one of three actions chosen by the integer kind given at construction. On each
 * click, target is cast to the type that kind expects, so a mismatched pair fails with
 * ClassCastException.
 */
package app.clicklisteners;

import android.view.View;

import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.fragment.ValnoLioConfirmFragment;
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.viewmodel.ValnoLioSharedViewModel;

import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;

import kotlin.Unit;
public final class ChatClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ChatClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0 -> ((NotificationSettingsComponent) target).eventHandler.eventReceiver.onPushClicked();
            // Passes Unit to mutableRefreshes on the shared view model, which is fetched from the
            // fragment's viewModel holder at click time.
            case 1 -> ((ValnoLioSharedViewModel) ((ValnoLioConfirmFragment) target).viewModel.getValue()).mutableRefreshes.b(Unit.INSTANCE);
            // Every kind other than 0 or 1 lands here, not just 2.
            default -> ChatActivity.I((ChatActivity) target, view);
        }
    }
}
