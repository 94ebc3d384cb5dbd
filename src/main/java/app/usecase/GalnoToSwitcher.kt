/*
 * Emits the user setting for one content id, refetched on each member session emission.
 */
package app.usecase

import app.data.MemberRepository
import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.PutInCart

class GalnoToSwitcher(private val liveRepository: UserRepository,
                       private val loginRepository: MemberRepository) : ObservableUseCase<GalnoToSwitcher.Param, PutInCart> {
    override fun execute(param: Param): Flowable<PutInCart> {
        // Re-subscribes to the cart state whenever the member session emits
        return loginRepository.observeMemberSession().switchMap {
            liveRepository.fetchUserSetting(param.contentId)
        }
    }

    /**
     * contentId is passed unchanged to fetchUserSetting.
     */
    data class Param(val contentId: String)
}
