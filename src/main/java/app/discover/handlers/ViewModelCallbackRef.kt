/*
 * Dispatches one argument to a member of the bound receiver, with kind picking which member is
 * called. The ClipDataSource constructor fixes kind at 4. Kinds 1 and 5 return the called member's
 * result, and all other kinds return Unit.
 */
package app.discover.handlers

import androidx.compose.ui.text.input.TextFieldValue
import app.booster2.BoosterPurchaseSharedViewModel
import app.data.store.DataStoreGateway
import app.data.BehaviorSubject2
import live.viewmodel2.LiveViewModel
import app.repository.ClipDataSource
import app.data.PlaylistQueryApi
import co.dalleno.booster.ui.banner.model.BoosterBannerType
import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import show.grip.data.api.responses.ClipResponse

// Bound callback references; [kind] selects the target member.
class ViewModelCallbackRef(
    private val receiver: Any?,
    val kind: Int,
) : (Any?) -> Any {
    constructor(receiver: ClipDataSource) : this(receiver, 4)

    /**
     * Any kind outside 0 to 5 falls into the last branch, which expects a ProductTabViewModel
     * receiver and a Boolean argument.
     */
    override fun invoke(p: Any?): Any = when (kind) {
        0 -> {
            (receiver as BehaviorSubject2<BoosterBannerType>).onNext(p as BoosterBannerType)
            Unit
        }
        // The string is passed as it stands, and whatever validateCoverImage returns becomes the
        // callback's result.
        1 -> (receiver as DataStoreGateway).validateCoverImage(p as String)
        2 -> {
            (receiver as BoosterPurchaseSharedViewModel).onBillingError(p as Throwable)
            Unit
        }
        3 -> {
            (receiver as ProfileEditViewModel).onIntroductionChanged(p as TextFieldValue)
            Unit
        }
        4 -> {
            (receiver as ClipDataSource).saveToDb(p as ClipResponse)
            Unit
        }
        5 -> (receiver as PlaylistQueryApi).loadSchedulesBy(p as String)
        else -> {
            (receiver as ProductTabViewModel).onFreeDeliveryClicked(p as Boolean)
            Unit
        }
    }
}
