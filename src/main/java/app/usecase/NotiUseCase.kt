package app.usecase

import app.data.DataSource
import io.reactivex.rxjava3.core.Flowable

class NotiUseCase(
        private val notiRepository: DataSource
) : ObservableUseCase<NotiUseCase.Param, Any> {

    data class Param(
            val noticeType: String?
    )

    override fun execute(param: Param): Flowable<Any> = notiRepository.fetchDataFlag(param.noticeType)
}

//// EOF
