package app.ui.contract;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.dispatch8.ListenerDispatcher;

import app.cart.putin.ForwardingCallback;

import app.functional3.FunctionAdapter;

import hashing.IntHashCombiner;

import home.CallbackSet;

import loading.Loader;

import timber.log.Timber;

import app.util.callbacks.MediaDrmFactory;

import org.jetbrains.annotations.NotNull;

import app.feed.items.ReadySignalConsumer;
import app.feed.items.ResetConsumer;

public interface HomeScreenState {
   @NotNull
   FunctionAdapter getFunctions();

   @NotNull
   LiveData getHomeTitle();

   @NotNull
   MutableLiveData getGreeting();

   @NotNull
   CallbackSet getCallbacks();

   @NotNull
   MediaDrmFactory getMediaDrm();

   @NotNull
   IntHashCombiner getHasher();

   @NotNull
   ReadySignalConsumer getReadySignal();

   @NotNull
   LiveData getWelcome();

   @NotNull
   ResetConsumer getResetConsumer();

   @NotNull
   Logger getLogger();

   @NotNull
   MutableLiveData getSubheading();

   /**
    * Busy, icon, summary and hint are typed LiveData, while the other values use different
    * observable types.
    */
   @NotNull
   LiveData<Boolean> getBusy();

   @NotNull
   LiveData<Drawable> getIcon();

   @NotNull
   Loader getLoader();

   @NotNull
   LiveData<CharSequence> getSummary();

   @NotNull
   ForwardingCallback getForwardCallback();

   @NotNull
   LiveData<String> getHint();

   @NotNull
   ListenerDispatcher getListener();
}
