package app.ui.contract;

import androidx.lifecycle.U_2;

import observable.BindingLifecycle2;

import org.jetbrains.annotations.NotNull;

import stream.Flow2;

/**
 * Content screen contract. Clicks and selections are BindingLifecycle2 objects, while actions,
 * events and signals are Flow2 streams.
 */
public interface ContentScreenState {
   @NotNull
   U_2 getContentTitle();

   @NotNull
   BindingLifecycle2 getContentClicks();

   @NotNull
   Flow2 getContentActions();

   @NotNull
   Flow2 getContentEvents();

   @NotNull
   BindingLifecycle2 getContentSelections();

   @NotNull
   U_2 getContentBody();

   @NotNull
   Flow2 getContentSignals();
}
