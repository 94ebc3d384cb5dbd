package app.usecase

import app.dispatch2.SwitchActionFunction
import app.beltefen.enroll.FunctionAdapter
import io.reactivex.rxjava3.core.Single
import share.ShareRepository
import show.grip.domain.model.ContentKey

class ShareUseCase2(private val shareRepository: ShareRepository) {

    fun share(param: Param): Single<out Any> =
        shareRepository.fetchShare(param.contentKey.contentId)
            .map(FunctionAdapter(7, SwitchActionFunction(param, 19)))

    data class Param(
        val contentKey: ContentKey,
        val description: String,
        val imageUrl: String?,
        val profileUrl: String?,
        val nickname: String,
        val viewCount: Int
    )
}
