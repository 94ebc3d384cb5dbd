/*
 * Wraps one user card as a list binding model keyed by the card's key. It exposes a UserCardItem
 * built from this model's card, login id, grade mapper and callbacks.
 */
package fenraVik

import android.app.Application
import adapter.BindingModelListAdapter
import app.main.navigation.SellerGradeDrawableMapper
import app.model7.CardEntryUser
import show.grip.domain.model.CardKey
import show.grip.domain.model.UserEntry

data class FenraVikViewModel(
    val context: Application,
    val card: CardEntryUser,
    val loginUserId: String,
    val onClicked: (UserEntry) -> Unit,
    val onFollowClicked: (UserEntry) -> Unit,
    val onUnfollowClicked: (UserEntry) -> Unit,
    val onProfileImageClicked: (String) -> Unit,
) : BindingModelListAdapter.BindingModel<Any> {

    private val cardKey: CardKey = card.cardKey

    /**
     * Must stay declared before item, because properties initialize in order and UserCardItem
     * reads imageLoader in its own constructor.
     */
    val imageLoader = SellerGradeDrawableMapper(context)

    private val item = UserCardItem(this)

    override val stableId: Any get() = cardKey

    override fun getModel(): Any = item

}
