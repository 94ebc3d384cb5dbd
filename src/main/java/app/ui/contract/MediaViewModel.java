package app.ui.contract;

import androidx.lifecycle.N_2;
import androidx.lifecycle.U_2;

import binding.BindingLifecycle2;

import event.Flow2;

import app.search2.ForwardingHandler;

import media.MediaInfo;

import app.callback4.DispatchCallback;

import org.jetbrains.annotations.NotNull;

import billing.consume.ConsumeAction;

/**
 * Media contract with navigation, media info, playback commands and sharing.
 */
public interface MediaViewModel {

    @NotNull
    DispatchCallback navigationTarget();

    @NotNull
    U_2 navigationState();

    @NotNull
    ForwardingHandler mediaSource();

    @NotNull
    MediaInfo mediaInfo();

    @NotNull
    N_2 mediaTitle();

    @NotNull
    U_2 titleState();

    @NotNull
    Flow2 playbackFlow();

    @NotNull
    BindingLifecycle2 playCommand();

    /**
     * Consume action used for sharing.
     */
    @NotNull
    ConsumeAction shareInfo();

    @NotNull
    BindingLifecycle2 pauseCommand();

    @NotNull
    U_2 loadingState();
}
