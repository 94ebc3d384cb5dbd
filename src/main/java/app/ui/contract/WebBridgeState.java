/*
 * Web bridge contract that groups the bridge's state by observable kind. MediatorLiveData holds
 * readiness, close, enabled, visibility, callbacks and results. MutableLiveData holds URL, title,
 * headers, error, timeout, retries, cookies and tokens. Relay streams carry events, calls,
 * messages, signals, logs and notices.
 */
package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;


import com.jakewharton.rxrelay3.Relay;

public interface WebBridgeState {
   @NotNull
   Relay getBridgeEvents();

   /**
    * A Unit payload carries no data; the emission itself is the signal.
    */
   @NotNull
   MediatorLiveData<Unit> getOnBridgeReady();

   @NotNull
   LiveData getBridgeState();

   @NotNull
   MediatorLiveData<Unit> getOnBridgeClose();

   @NotNull
   MediatorLiveData<Boolean> getBridgeEnabled();

   @NotNull
   MediatorLiveData getBridgeCallbacks();

   @NotNull
   MediatorLiveData getBridgeResults();

   @NotNull
   MediatorLiveData<Boolean> getBridgeVisible();

   @NotNull
   MutableLiveData getBridgeError();

   @NotNull
   Relay getBridgeCalls();

   @NotNull
   MutableLiveData getBridgeUrl();

   @NotNull
   MutableLiveData getBridgeTitle();

   @NotNull
   Relay getBridgeMessages();

   @NotNull
   Relay getBridgeSignals();

   @NotNull
   Relay getBridgeLogs();

   @NotNull
   MutableLiveData getBridgeHeaders();

   /**
    * Together with getBridgeState, the only read-only LiveData members.
    */
   @NotNull
   LiveData getBridgeScript();

   @NotNull
   MutableLiveData getBridgeTimeout();

   @NotNull
   MutableLiveData getBridgeRetries();

   @NotNull
   Relay getBridgeNotices();

   @NotNull
   MutableLiveData getBridgeCookies();

   @NotNull
   MutableLiveData getBridgeTokens();
}
