package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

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
   U_2 getBridgeState();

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
   O_2 getBridgeError();

   @NotNull
   Flow2 getBridgeCalls();

   @NotNull
   O_2 getBridgeUrl();

   @NotNull
   O_2 getBridgeTitle();

   @NotNull
   Flow2 getBridgeMessages();

   @NotNull
   Flow2 getBridgeSignals();

   @NotNull
   Flow2 getBridgeLogs();

   @NotNull
   O_2 getBridgeHeaders();

   @NotNull
   U_2 getBridgeScript();

   @NotNull
   O_2 getBridgeTimeout();

   @NotNull
   O_2 getBridgeRetries();

   @NotNull
   Flow2 getBridgeNotices();

   @NotNull
   O_2 getBridgeCookies();

   @NotNull
   O_2 getBridgeTokens();
}
