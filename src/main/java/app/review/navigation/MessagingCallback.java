/*
 * Bundles several callback roles into one object: an image availability listener, a signal
 * consumer, one- and two-argument actions and a Task continuation. The constructor's target is
 * cast inside each method, and accept and call(Object) also cast it by kind, so a caller must pair
 * each kind with the matching target type and use only the role that type belongs to.
 */
package app.review.navigation;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import callbacks.Consumer2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.SupportBotButtonView;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import rx.functions.Action1;
import rx.functions.Action2;

import core.Signal;

import imagecore.CameraLog;
import imagecore.CapturedImage;

import imaging.ImageSource;

import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.model.color.BubbleColorSet;

import java.io.IOException;

import show.grip.presentation.gameresult.dice.DiceResultViewModel;
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel;

import zsl.ZslController;

public final class MessagingCallback implements Consumer2, Continuation, Action1, Action2, ImageSource.AvailabilityListener {
    public final Object target;
    public final int kind;

    public MessagingCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAvailable(final ImageSource source) {
        // onAvailable ignores kind and always treats the target as a ZslController.
        final ZslController controller = (ZslController) this.target;
        try {
            final CapturedImage image = source.acquireLatest();
            if (image != null) {
                controller.imageBuffer.enqueue(image);
            }
        } catch (final IllegalStateException ex) {
            CameraLog.warn("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + ex.getMessage());
        }
    }

    @Override
    public void accept(final Object obj) {
        final Signal signal = (Signal) obj;
        // Kind 1 logs the booster list event before navigating, kind 0 hands the item's review to
        // its click handler, and every other kind finishes the dice result.
        switch (this.kind) {
            default: {
                ((DiceResultViewModel) this.target).finishResult();
                return;
            }
            case 1: {
                final MyShoppingViewModel myShoppingViewModel = (MyShoppingViewModel) this.target;
                MyShoppingViewModel.logEvent(myShoppingViewModel, "list", "my_booster_list", null);
                myShoppingViewModel.navigator.openBoosterList();
                return;
            }
            case 0: {
                ((ReviewHistoryItemViewModel) this.target).onReviewClick.invokeWith(((ReviewHistoryItemViewModel) this.target).review);
                return;
            }
        }
    }

    @Override
    public void call(final Object o) {
        switch (this.kind) {
            // Any kind except 3 lands here and expects a SupportBotButtonView target with a
            // BubbleColorSet argument.
            default: {
                SupportBotButtonView.a((SupportBotButtonView) this.target, (BubbleColorSet) o);
                return;
            }
            case 3: {
                ((BaseActivity) this.target).handleBaseActions((ActionType) o);
                return;
            }
        }
    }

    @Override
    public void call(final Object o, final Object o2) {
        // Forwards the channel and language to the static helper together with the target, which
        // must be an Action1.
        ChannelSelector.a((Action1) this.target, (Channel) o, (Language) o2);
    }

    @Override
    public Object then(final Task task) throws IOException {
        // getResult with IOException.class rethrows an IOException the task failed with, rather
        // than wrapping it.
        BaseBundle result = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // registration_id wins, then unregistered; only when both are absent is error read, where
        // "RST" maps to INSTANCE_ID_RESET, any other error string becomes the message, and a
        // bundle with none of the three keys is logged and reported as SERVICE_NOT_AVAILABLE.
        String value = result.getString("registration_id");
        if (value == null) {
            value = result.getString("unregistered");
            if (value == null) {
                String error = result.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return value;
    }
}
