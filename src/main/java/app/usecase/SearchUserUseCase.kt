package app.usecase

import app.data.TermsApi
import io.reactivex.rxjava3.core.Flowable

class SearchUserUseCase(private val userRepository: TermsApi) :
    FlowableUseCase<String, Any> {

    override fun buildFlowable(query: String): Flowable<out Any> =
        userRepository.fetchTermsState(query)
}
