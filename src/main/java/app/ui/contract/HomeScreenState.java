package app.ui.contract;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * State of the product list's option/search header (common_item_product_list_option_menu_view,
 * CommonItemProductListOptionMenuViewBinding): eight LiveData sources in the binding's slot order
 * and the dispatch targets of its clicks, text changes and focus changes.
 */
public interface HomeScreenState {
   @NotNull
   LiveData<Drawable> getBackButtonIcon();

   @NotNull
   LiveData<Boolean> getConfirmActivated();

   @NotNull
   LiveData<String> getSubmitText();

   @NotNull
   LiveData<Boolean> getIconVisible();

   @NotNull
   LiveData<CharSequence> getConfirmText();

   @NotNull
   LiveData<Boolean> getConfirmVisible();

   @NotNull
   LiveData<Boolean> getSearchActive();

   @NotNull
   LiveData<Boolean> getClearVisible();

   @NotNull
   Object getOnConfirmClick();

   @NotNull
   Object getOnBackClick();

   @NotNull
   Object getOnInputClick();

   @NotNull
   Object getOnIconClick();

   @NotNull
   Object getOnTitleClick();

   @NotNull
   Object getOnClearClick();

   @NotNull
   Object getOnSubmitClick();

   @NotNull
   Object getOnAfterTextChanged();

   @NotNull
   Object getOnTextChanged();

   @NotNull
   Object getOnFocusChanged();
}
