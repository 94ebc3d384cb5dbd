/*
 * Routes a click to one of twelve actions chosen by the kind code given at construction, so one
 * listener class serves many unrelated views. The constructor stores the target untyped and
 * onClick casts it to the type its kind expects, so a target paired with the wrong kind throws
 * ClassCastException only when the view is clicked, not when the listener is built.
 */
package app.chat.clicks;

import form.listeners.CoverImageFormState;

import androidx.media3.ui.c_2;

import com.dordavel.channel.plugin.android.activity.chat.view.chat.ChatInteractionView;
import com.dordavel.channel.plugin.android.activity.webview.ChWebViewActivity;
import com.dordavel.channel.plugin.android.view.media_thumbnail.MediaThumbnailView;

import io.channel.plugin.android.feature.lounge.screens.home.view.WelcomeChatCardView;
import io.channel.plugin.android.view.form.ChDateTimePickerBottomSheet;

import operators.BooleanOperator;

import ui.listener.PresenterHolder;

import signin.initiator.AlmeLiaDialogDependencies;

import contentprofile.binding.ContentProfileBindings;

import app.common2.DialogFragmentKt;

import android.view.View;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 10 each have their own case, and every other
     * value, negative ones included, falls to the BooleanOperator toggle.
     */
    public final int kind;
    /**
     * Cast again on every click and never checked earlier, so its type must match kind for the
     * listener's whole life.
     */
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((MarketingPushDialogDeps) target).eventReceiver.onButtonClicked();
                break;
            case 1:
                ((CoverImageFormState) target).viewEventReceiver.onViewClicked();
                break;
            case 2:
                ((PresenterHolder) target).viewEventReceiver.onViewClicked();
                break;
            case 3:
                // Case 3 picks an action from the holder's binding-adapter position: 0 calls e
                // with h, 1 calls e with o, both anchored on O, and any other position, such as
                // -1, dismisses t instead.
                c_2.f_2 holder = (c_2.f_2) target;
                int adapterPosition = holder.getBindingAdapterPosition();
                c_2 controls = holder.this$0;
                View anchorView = controls.O;
                if (adapterPosition == 0) {
                    // getClass() throws NullPointerException here if O is null, so e is never
                    // reached with a null anchor.
                    anchorView.getClass();
                    controls.e(controls.h, anchorView);
                    break;
                } else if (adapterPosition == 1) {
                    anchorView.getClass();
                    controls.e(controls.o, anchorView);
                    break;
                } else {
                    controls.t.dismiss();
                    break;
                }
            case 4:
                ChatInteractionView.f((ChatInteractionView) target, view);
                break;
            case 5:
                ChWebViewActivity.p((ChWebViewActivity) target, view);
                break;
            case 6:
                WelcomeChatCardView.b((WelcomeChatCardView) target, view);
                break;
            case 7:
                ChDateTimePickerBottomSheet.f((ChDateTimePickerBottomSheet) target, view);
                break;
            case 8:
                ((AlmeLiaDialogDependencies) target).viewEventReceiver.onBackgroundClicked();
                break;
            case 9:
                DialogFragmentKt.dismiss(((ContentProfileBindings) target).binding.root);
                break;
            case 10:
                MediaThumbnailView.b((MediaThumbnailView) target, view);
                break;
            // Reached for any kind not listed above, so a new kind needs its own case before this
            // one or its target will be cast to BooleanOperator.
            default:
                ((BooleanOperator) target).toggle();
                break;
        }
    }
}
