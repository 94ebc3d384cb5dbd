/*
 * Compares the target id with the signed-in member's userId and runs one of two inquiry calls;
 * only the first token emission is used.
 */
package app.usecase

import app.data.InquiryRepository
import app.data.MemberRepository
import io.reactivex.rxjava3.core.Completable

class UpdateProfileUseCase2(
    private val userRepository: MemberRepository,
    private val profileRepository: InquiryRepository
) : CompletableUseCase<String> {

    override fun execute(targetUserId: String): Completable {
        return userRepository
            .fetchMemberToken()
            .firstOrError()
            .flatMapCompletable {
                // For the member's own id, observeInquiryList runs without an argument; for any
                // other id, submitInquiry receives targetUserId.
                if (targetUserId == it.userId) profileRepository.observeInquiryList() else profileRepository.submitInquiry(targetUserId)
            }
    }
}
