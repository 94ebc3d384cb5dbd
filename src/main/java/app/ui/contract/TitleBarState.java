package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Title bar contract. The title is read-only LiveData of CharSequence and is cleared through
 * clearTitle.
 */
public interface TitleBarState {
   @NotNull
   LiveData getSubtitle();

   @NotNull
   LiveData<CharSequence> getTitle();

   void clearTitle();

   void onCloseButtonClick();
}
