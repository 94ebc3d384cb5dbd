package app.ui.contract;

import androidx.lifecycle.LiveData;

import observable.BindingLifecycle2;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * Content screen contract. Clicks and selections are BindingLifecycle2 objects, while actions,
 * events and signals are Relay streams.
 */
public interface ContentScreenState {
   @NotNull
   LiveData getContentTitle();

   @NotNull
   BindingLifecycle2 getContentClicks();

   @NotNull
   Relay getContentActions();

   @NotNull
   Relay getContentEvents();

   @NotNull
   BindingLifecycle2 getContentSelections();

   @NotNull
   LiveData getContentBody();

   @NotNull
   Relay getContentSignals();
}
