package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Holds two values that are exposed through different observable types: the chat list's items
 * and its loading flag (ChatFragmentBinding).
 */
public interface PairState {
   @NotNull
   MutableLiveData getItems();

   @NotNull
   LiveData getLoading();
}
