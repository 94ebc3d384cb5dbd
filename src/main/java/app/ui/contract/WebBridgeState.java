package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import core.Unit;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.web.JavaScriptFuncType;

import stream.Flow2;

public interface WebBridgeState {
   @NotNull
   Flow2 getBridgeEvents();

   @NotNull
   ObservableValue<Unit> getOnBridgeReady();

   @NotNull
   LiveData getBridgeState();

   @NotNull
   ObservableValue<Unit> getOnBridgeClose();

   @NotNull
   ObservableValue<Boolean> getBridgeEnabled();

   /**
    * Callbacks and results are separate streams, so a consumer of results does not see callbacks.
    */
   @NotNull
   ObservableValue<JavaScriptFuncType.JavaScriptCallback> getBridgeCallbacks();

   @NotNull
   ObservableValue<JavaScriptFuncType.JavaScriptResult> getBridgeResults();

   @NotNull
   ObservableValue<Boolean> getBridgeVisible();

   @NotNull
   MutableLiveData getBridgeError();

   @NotNull
   Flow2 getBridgeCalls();

   @NotNull
   MutableLiveData getBridgeUrl();

   @NotNull
   MutableLiveData getBridgeTitle();

   @NotNull
   Flow2 getBridgeMessages();

   @NotNull
   Flow2 getBridgeSignals();

   @NotNull
   Flow2 getBridgeLogs();

   @NotNull
   MutableLiveData getBridgeHeaders();

   @NotNull
   LiveData getBridgeScript();

   @NotNull
   MutableLiveData getBridgeTimeout();

   @NotNull
   MutableLiveData getBridgeRetries();

   @NotNull
   Flow2 getBridgeNotices();

   @NotNull
   MutableLiveData getBridgeCookies();

   @NotNull
   MutableLiveData getBridgeTokens();
}
