package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Holds two values that are exposed through different observable types.
 */
public interface PairState {
   @NotNull
   MutableLiveData getFirst();

   @NotNull
   LiveData getSecond();
}
