package app.ui.contract;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import app.review.navigation.ReviewActionHandler;

import stream.Flow2;

public interface NavigableScreenState {
   @NotNull
   MutableLiveData getBackStack();

   @NotNull
   MutableLiveData getCurrentPage();

   @NotNull
   Flow2 getNavigationEvents();

   @NotNull
   MutableLiveData getDestination();

   @NotNull
   ReviewActionHandler getActionHandler();
}
