/*
 * Checks purchase availability. The domain request is rebuilt as the repository's data type and
 * queried once, and the single reply is converted to BoosterTransactionDomain.
 */
package booster.usecases

import app.booster.repository.DatabaseApi
import app.usecase.SingleUseCase
import booster.domain.BoosterTransactionDomain
import booster.domain.CheckPurchaseAvailabilityDomain
import booster.dto.CheckPurchaseAvailabilityData
import co.dalleno.booster.data.model.BoosterTypeData
import debugmenu.DebugMenu
import io.reactivex.rxjava3.core.Single

// debugMenu is required by the constructor but not used.
class TransactionUseCase(
    private val boosterRepository: DatabaseApi,
    debugMenu: DebugMenu,
) : SingleUseCase<CheckPurchaseAvailabilityDomain, BoosterTransactionDomain> {

    override fun execute(
        param: CheckPurchaseAvailabilityDomain
    ): Single<BoosterTransactionDomain> {
        // Every field passes through as is except the product type, which is translated by its
        // code through BoosterTypeData.fromCode, so the domain and data types are linked only by
        // matching codes.
        val input = CheckPurchaseAvailabilityData(
            productId = param.productId,
            contentId = param.contentId,
            quantity = param.quantity,
            message = param.message,
            prohibitWordsReplaceConfirm = param.prohibitWordsReplaceConfirm,
            boosterProductType = BoosterTypeData.fromCode(param.boosterProductType.code),
        )

        // An error from queryRaw passes through map unchanged, and the conversion runs only on
        // success.
        return boosterRepository.queryRaw(input).map { item ->
            BoosterTransactionDomain.fromModel(item)
        }
    }
}
