/*
 * Content item contract: title, subtitle and icon URL are read-only LiveData, while items,
 * selection and status are Relay streams.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

public interface ContentItem {
   @NotNull
   LiveData getTitle();

   /**
    * Writable, so holders of the contract can post values into it as well as observe it.
    */
   @NotNull
   MutableLiveData getLifecycleBinding();

   @NotNull
   Relay getItems();

   @NotNull
   Relay getSelection();

   @NotNull
   MutableLiveData getSubmitEvents();

   @NotNull
   LiveData getSubtitle();

   @NotNull
   Relay getStatus();

   @NotNull
   LiveData getIconUrl();
}
