/*
 * Streams the image module list from the profile repository's observeProfileVisible, the same
 * source HomeDataUseCase combines.
 */
package app.usecase

import app.data.ProfileRepository
import io.reactivex.rxjava3.core.Flowable

class NoticeListUseCase(
    private val noticeRepository: ProfileRepository,
) : ObservableUseCase<Unit, List<ImageModuleData>> {

    override fun execute(param: Unit): Flowable<List<ImageModuleData>> {
        return noticeRepository.observeProfileVisible()
    }
}
