package app.ui.contract;

import androidx.lifecycle.LiveData;

import observable.BindingLifecycle2;

import org.jetbrains.annotations.NotNull;

import stream.Flow2;

public interface ContentItem {
   @NotNull
   LiveData getTitle();

   @NotNull
   BindingLifecycle2 getLifecycleBinding();

   @NotNull
   Flow2 getItems();

   @NotNull
   Flow2 getSelection();

   @NotNull
   BindingLifecycle2 getSubmitEvents();

   @NotNull
   LiveData getSubtitle();

   @NotNull
   Flow2 getStatus();

   @NotNull
   LiveData getIconUrl();
}
