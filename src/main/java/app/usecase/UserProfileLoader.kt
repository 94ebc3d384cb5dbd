package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.InquiryRepository
import app.data.MemberRepository
import app.model7.Profile2

class UserProfileLoader(
        private val userRepository: MemberRepository,
        private val profileRepository: InquiryRepository
) : ObservableUseCase<String> {

    override fun invoke(param: Any?): Flowable<*> {
        return execute((param as String))
    }

    override fun execute(targetUserId: String): Flowable<Profile2> {
        return userRepository.observeMemberSession().map(
                MatchingFunction(
                        targetUserId,
                        0)
        ).switchMap { profileRepository.observeInquiryNewCountBy(it) }


    }
}
