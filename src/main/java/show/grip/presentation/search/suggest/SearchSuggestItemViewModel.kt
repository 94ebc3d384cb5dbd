/*
 * Builds one suggestion row from a SearchSuggestWord. It derives the row's text, id, layout type,
 * description and grade icon from the word, and it passes clicks to the lambda its creator
 * supplies.
 */
package show.grip.presentation.search.suggest

import android.content.Context
import android.graphics.drawable.Drawable
import app.model7.SearchSuggestWord
import app.main.navigation.SellerGradeDrawableMapper
import show.grip.domain.model.SearchType
import show.grip.presentation.shared.viewcontract.viewholder.SearchSuggestItemViewContract

data class SearchSuggestItemViewModel(
    private val context: Context,
    private val searchSuggestWord: SearchSuggestWord,
    private val onClick: () -> Unit,
) : SearchSuggestAdapter.SuggestItemRow,
    SearchSuggestItemViewContract.BindingModel {
    override val text = searchSuggestWord.suggest
    /**
     * The id comes from the word's hash code, so equal words get the same id.
     */
    override val itemId = searchSuggestWord.hashCode().toLong()
    override val searchType: SearchType = when {
        // A shortcut source takes priority over a user id. Otherwise a non-empty userId makes a
        // USER row, and anything else is UNKNOWN.
        searchSuggestWord.from == SearchType.SHORT_CUT -> SearchType.SHORT_CUT
        !searchSuggestWord.userId.isNullOrEmpty() -> SearchType.USER
        else -> SearchType.UNKNOWN
    }
    override val description: String? = searchSuggestWord.profileUrl
    /**
     * The icon is resolved once, at construction, from the seller grade.
     */
    override val icon: Drawable? =
        SellerGradeDrawableMapper(context).getGradeDrawable(searchSuggestWord.sellerGradeType)

    override fun onClick() {
        onClick.invoke()
    }
}
