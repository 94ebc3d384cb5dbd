package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import stream.Flow2;

public interface LoadableStateHolder {
   @NotNull
   U_2 getLoading();

   @NotNull
   U_2 getError();

   @NotNull
   Flow2 getData();

   @NotNull
   Flow2 getRetry();

   @NotNull
   Flow2 getEmptyState();
}
