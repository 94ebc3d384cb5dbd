package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import stream.Flow2;

public interface LoadableStateHolder {
   @NotNull
   LiveData getLoading();

   @NotNull
   LiveData getError();

   @NotNull
   Flow2 getData();

   @NotNull
   Flow2 getRetry();

   @NotNull
   Flow2 getEmptyState();
}
