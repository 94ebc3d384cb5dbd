package app.usecase

import app.data.MemberRepository
import app.dispatch8.MappingFunction2
import app.rentenix.viewmodel.FirestoreMappingDispatcher
import app.rentenix.viewmodel.MappingFunctionAdapter
import io.reactivex.rxjava3.core.Completable

internal class UserErrorUseCase(
    private val userRepository: MemberRepository
) : CompletableUseCase<String> {

    override fun execute(errorMessage: String): Completable {
        val userNo = userRepository.fetchMemberToken()
            .map(MappingFunctionAdapter(16, MappingFunction2(28)))
            .distinctUntilChanged()
            .flatMapCompletable(
                FirestoreMappingDispatcher(16, ErrorMessageAction(errorMessage, 0))
            )
        return userNo
    }
}
