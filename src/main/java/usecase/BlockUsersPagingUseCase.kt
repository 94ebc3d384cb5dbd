package usecase

import app.data.TermsApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.usecase.LoadMoreUseCase
import show.grip.domain.model.UserEntry

/**
 * The signed-in user's blocked users, page by page: a page of `block/list` is stored (the user repository's
 * "BlockUser" list), the stored list streams on.
 */
class BlockUsersPagingUseCase(private val userRepository: TermsApi) : LoadMoreUseCase<Unit, UserEntry>() {

    @Suppress("UNCHECKED_CAST")
    override fun observe(param: Unit): Flowable<List<UserEntry>> = userRepository.observeTermsAgreement().map { it as List<UserEntry> }

    override fun fetch(param: Unit, isNew: Boolean): Completable = userRepository.observeTermsVersion(isNew)
}
