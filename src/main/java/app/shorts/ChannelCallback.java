/*
 * Acts as a consumer, listener callback, action and future source over one target. accept picks
 * the target type by kind, while each other method assumes one fixed type, and a mismatched target
 * throws ClassCastException at the cast.
 */
package app.shorts;

import android.os.Parcelable;

import async.FutureBridge;

import callbacks.Consumer2;

import cameracontrol.CaptureOptionsController;

import app.callback4.ProductCartHolder;

import com.dordavel.channel.plugin.android.base.AbstractPresenter;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import rx.functions.Action1;

import app.convert.OptionalExtensionsKt;

import core.Signal;

import listeners.ListenerRegistry;

import app.mainnav.actions.MainNavViewModel;

import playback.PlayerContract;

import playerstate.PlaybackSnapshot;

import app.obsabex.ProducerReviewItemViewModel;

import show.grip.presentation.main.discover.dialog.AllLiveInformationViewModel;

import tasks.KindRunnable;

public final class ChannelCallback implements Consumer2, ListenerRegistry.Callback, Action1, FutureBridge.Source {
    public final Object target;
    public final int kind;

    public ChannelCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(final Object obj) {
        switch (this.kind) {
            case 0: {
                final Parcelable parcelable = (Parcelable) obj;
                ((ShortsCurationConfig) this.target).payload.set("layoutState", OptionalExtensionsKt.toOptional(parcelable));
                return;
            }
            case 2: {
                final Signal signal = (Signal) obj;
                ((ProductCartHolder) this.target).onProductClicked.invokeWith(((ProductCartHolder) this.target).product);
                return;
            }
            case 3: {
                final Float value = (Float) obj;
                boolean accept = false;
                // The null check comes first because comparing with 1.0f unboxes the Float, and a
                // null would throw; only an exact 1.0f counts as fully expanded, so 0.99f or null
                // both send false.
                if (value != null && value == 1.0f) {
                    accept = true;
                }
                ((MainNavViewModel) this.target).mapSharedViewModel.fullyExpanded.accept(accept);
                return;
            }
            case 5: {
                final Signal signal = (Signal) obj;
                ((AllLiveInformationViewModel) this.target).navigator.dismiss();
                return;
            }
            // Kinds 1 and 4 and any other unlisted value reach here and expect a
            // ProducerReviewItemViewModel target.
            default: {
                final Signal signal = (Signal) obj;
                ((ProducerReviewItemViewModel) this.target).onUserClick.invokeWith(((ProducerReviewItemViewModel) this.target).userReviewEntry);
                return;
            }
        }
    }

    @Override
    public String attach(final FutureBridge.Completion completion) {
        final CaptureOptionsController controller = (CaptureOptionsController) this.target;
        // The completion is not completed here; it is handed to the kind-1 runnable submitted to
        // the controller's executor.
        controller.executor.execute(new KindRunnable(1, controller, completion));
        return "addCaptureRequestOptions";
    }

    @Override
    public void call(final Object o) {
        ((AbstractPresenter) this.target).handleAction((ActionType) o);
    }

    @Override
    public void invoke(final Object o) {
        ((PlayerContract.EventListener) o).onTracksUpdated(((PlaybackSnapshot) this.target).selection.tracks);
    }
}
