/*
 * Watches the member user id and, on each emission, switches to a new inquiry stream chosen by
 * whether that id equals targetUserId.
 */
package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.InquiryRepository
import app.data.MemberRepository
import app.model7.Profile2

class UserProfileLoader(
        private val userRepository: MemberRepository,
        private val profileRepository: InquiryRepository
) : ObservableUseCase<String, Profile2> {

    override fun execute(targetUserId: String): Flowable<Profile2> {
        // MatchingFunction with kind 0 maps each emitted id to a Boolean equality test against
        // targetUserId; for example, "u1" against "u1" gives true.
        return userRepository.observeMemberUserId().map(
                MatchingFunction(
                        targetUserId,
                        0)
        ).switchMap { if (it as Boolean) profileRepository.clearInquiryCache() else profileRepository.fetchInquiryDetail(targetUserId) }
                .cast(Profile2::class.java)


    }
}
