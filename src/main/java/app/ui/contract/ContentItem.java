package app.ui.contract;

import androidx.lifecycle.U_2;

import observable.BindingLifecycle2;

import org.jetbrains.annotations.NotNull;

import stream.Flow2;

public interface ContentItem {
   @NotNull
   U_2 getTitle();

   @NotNull
   BindingLifecycle2 getLifecycleBinding();

   @NotNull
   Flow2 getItems();

   @NotNull
   Flow2 getSelection();

   @NotNull
   BindingLifecycle2 getSubmitEvents();

   @NotNull
   U_2 getSubtitle();

   @NotNull
   Flow2 getStatus();

   @NotNull
   U_2 getIconUrl();
}
