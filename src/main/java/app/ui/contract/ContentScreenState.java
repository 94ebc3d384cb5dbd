package app.ui.contract;

import androidx.lifecycle.LiveData;

import observable.BindingLifecycle2;

import org.jetbrains.annotations.NotNull;

import stream.Flow2;

/**
 * Content screen contract. Clicks and selections are BindingLifecycle2 objects, while actions,
 * events and signals are Flow2 streams.
 */
public interface ContentScreenState {
   @NotNull
   LiveData getContentTitle();

   @NotNull
   BindingLifecycle2 getContentClicks();

   @NotNull
   Flow2 getContentActions();

   @NotNull
   Flow2 getContentEvents();

   @NotNull
   BindingLifecycle2 getContentSelections();

   @NotNull
   LiveData getContentBody();

   @NotNull
   Flow2 getContentSignals();
}
