package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

public interface LoadableStateHolder {
   @NotNull
   LiveData getLoading();

   @NotNull
   LiveData getError();

   @NotNull
   Relay getData();

   @NotNull
   Relay getRetry();

   @NotNull
   Relay getEmptyState();
}
