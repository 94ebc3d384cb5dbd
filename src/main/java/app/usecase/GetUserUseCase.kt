package app.usecase

import app.data.MemberRepository
import io.reactivex.rxjava3.core.Flowable

class GetUserUseCase(
    private val userRepository: MemberRepository
) : ObservableUseCase<Unit, String> {
    override fun execute(param: Unit): Flowable<String> {
        // Unwraps the signed-in user's profile URL (the review screen's getAuthUserProfileUrl) from the
        // token stream, so it re-emits whenever the token stream emits; no URL reads as "".
        return userRepository.fetchMemberToken().map { it.profileUrl.orEmpty() }
    }
}
