/*
 * Routes one View click to one of nine handlers, chosen by kind and acting on the object stored in
 * target. The constructor fixes both values, so each dispatcher serves a single target. Each case
 * casts target to the type its kind expects, and a mismatch throws ClassCastException at click
 * time. Cases 4 to 7 pass the target and the clicked view to static methods of the target's class;
 * the other cases call into fields of the target.
 */
package app.ui.click3;

import form.listeners.CoverImageFormState;

import ui.listener.PresenterHolder;

import android.view.View;

import androidx.lifecycle.t_2;

import coroutines.CoroutineLauncher;

import com.dordavel.channel.plugin.android.activity.chat.view.chat.ChatInteractionView;
import com.dordavel.channel.plugin.android.activity.webview.ChWebViewActivity;

import io.channel.plugin.android.feature.lounge.screens.home.view.MainChatCardView;
import io.channel.plugin.android.view.form.ChDateTimePickerBottomSheet;

import show.grip.presentation.shared.view.GripToolTipView2;

import signin.initiator.AlmeLiaDialogDependencies;
import signin.initiator.AlmeLiaFacebookSignContinuation;

public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TagShortsListDependencies tagShortsListDependencies = (TagShortsListDependencies) this.target;
                // The event receiver is notified before the navigation controller is produced and
                // closed, so the receiver runs even if closing fails.
                tagShortsListDependencies.eventReceiver.onClicked();
                tagShortsListDependencies.navController.invoke().close();
                return;
            case 1:
                CoverImageFormState coverImageFormProcessor = (CoverImageFormState) this.target;
                coverImageFormProcessor.viewEventReceiver.onCoverImageClicked();
                return;
            case 2:
                GripToolTipView2 viewModel = (GripToolTipView2) this.target;
                View.OnClickListener toolTipPresent = viewModel.toolTipClickListener;
                // A null listener means the click is silently dropped.
                if (toolTipPresent != null) {
                    toolTipPresent.onClick(view);
                    return;
                }
                return;
            case 3:
                ((PresenterHolder) this.target).presenter.onSignInClicked();
                return;
            case 4:
                ChatInteractionView.d((ChatInteractionView) this.target, view);
                return;
            case 5:
                ChWebViewActivity.r((ChWebViewActivity) this.target, view);
                return;
            case 6:
                MainChatCardView.a((MainChatCardView) this.target, view);
                return;
            case 7:
                ChDateTimePickerBottomSheet.d((ChDateTimePickerBottomSheet) this.target, view);
                return;
            // Any kind outside 0 to 7 lands here, so an unexpected kind is handled as this case
            // and needs an AlmeLiaDialogDependencies target.
            default:
                AlmeLiaDialogDependencies dependencies = (AlmeLiaDialogDependencies) this.target;
                t_2 lifecycleScope = dependencies.lifecycleScope;
                AlmeLiaFacebookSignContinuation block = new AlmeLiaFacebookSignContinuation(dependencies, null);
                // The continuation is built from the dependencies with a null second argument,
                // then started through CoroutineLauncher with the dependencies' lifecycleScope and
                // exceptionHandler.
                CoroutineLauncher.launch(lifecycleScope, dependencies.exceptionHandler, null, block, 2);
                return;
        }
    }
}
