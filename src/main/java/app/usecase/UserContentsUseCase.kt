/*
 * Picks between two subscription streams by checking whether the current member id equals the
 * target user id. It re-decides each time the member id emits.
 */
package app.usecase

import app.data.MemberRepository
import app.data.SubscriptionApi
import app.model7.ContentAndUserEntry
import io.reactivex.rxjava3.core.Flowable

class UserContentsUseCase(
        private val userRepository: MemberRepository,
        private val contentRepository: SubscriptionApi
) : ObservableUseCase<String, List<ContentAndUserEntry>> {

    override fun execute(targetUserId: String): Flowable<List<ContentAndUserEntry>> = loadContents(targetUserId)

    /**
     * switchMap disposes the previous inner stream on every new member id, so only the stream
     * chosen by the latest comparison keeps emitting. For example, a member id equal to
     * targetUserId selects observeSubscriptions, and any other id selects
     * fetchSubscriptionTerms(targetUserId).
     */
    private fun loadContents(targetUserId: String): Flowable<List<ContentAndUserEntry>> = userRepository.observeMemberUserId()
            .map { userId -> userId == targetUserId }
            .switchMap {
                // Own contents are observed, others' contents are fetched
                if (it) contentRepository.observeSubscriptions()
                else contentRepository.fetchSubscriptionTerms(targetUserId)
            }
}

//// EOF
