package app.ui.contract;

import androidx.lifecycle.O_2;

import org.jetbrains.annotations.NotNull;

import app.review.navigation.ReviewActionHandler;

import stream.Flow2;

public interface NavigableScreenState {
   @NotNull
   O_2 getBackStack();

   @NotNull
   O_2 getCurrentPage();

   @NotNull
   Flow2 getNavigationEvents();

   @NotNull
   O_2 getDestination();

   @NotNull
   ReviewActionHandler getActionHandler();
}
