package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Title bar contract. The title is read-only LiveData of CharSequence and is cleared through
 * clearTitle.
 */
public interface TitleBarState {
   /**
    * Whether the content under the title bar is shown.
    */
   @NotNull
   LiveData<Boolean> getContentVisible();

   @NotNull
   LiveData<CharSequence> getTitle();

   void clearTitle();

   void onCloseButtonClick();
}
