package show.grip.presentation.shared.viewcontract.viewholder

import android.graphics.drawable.Drawable

/** A search suggestion row as its item bindings read it (SearchSuggestItemViewModel, SearchSuggestAdapter). */
interface SearchSuggestItemViewContract {

    interface BindingModel {
        val text: String
        val description: String?
        val icon: Drawable?

        fun onClick()
    }
}
