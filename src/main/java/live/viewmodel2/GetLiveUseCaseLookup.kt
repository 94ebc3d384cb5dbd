package live.viewmodel2

import app.usecase.GetLiveUseCase

class GetLiveUseCaseLookup(private val useCase: GetLiveUseCase) : Function1<String,Any> {

    /**
     * Calls the use case directly, not its repository.
     */
    override fun invoke(id: String): Any = useCase.execute(id)
}
