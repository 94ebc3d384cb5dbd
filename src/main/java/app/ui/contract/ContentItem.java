package app.ui.contract;

import androidx.lifecycle.LiveData;

import observable.BindingLifecycle2;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

public interface ContentItem {
   @NotNull
   LiveData getTitle();

   @NotNull
   BindingLifecycle2 getLifecycleBinding();

   @NotNull
   Relay getItems();

   @NotNull
   Relay getSelection();

   @NotNull
   BindingLifecycle2 getSubmitEvents();

   @NotNull
   LiveData getSubtitle();

   @NotNull
   Relay getStatus();

   @NotNull
   LiveData getIconUrl();
}
