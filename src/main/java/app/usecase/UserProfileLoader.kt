package app.usecase

import app.data.InquiryRepository
import app.data.MemberRepository
import app.model7.Profile2

class UserProfileLoader(
        private val userRepository: MemberRepository,
        private val profileRepository: InquiryRepository
) : ObservableUseCase<String> {

    override fun invoke(param: Any?): Jy.h_2<*> {
        return execute((param as String))
    }

    override fun execute(targetUserId: String): Jy.h_2<Profile2> {
        return userRepository.observeMemberSession().map(
                MatchingFunction(
                        targetUserId,
                        0)
        ).switchMap { profileRepository.observeInquiryNewCountBy(it) }


    }
}
