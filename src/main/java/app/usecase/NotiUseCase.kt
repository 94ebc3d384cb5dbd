/*
 * Streams banner entries for a notice type by forwarding Param.noticeType to fetchDataFlag.
 */
package app.usecase

import app.data.DataSource
import app.model7.BannerEntry
import io.reactivex.rxjava3.core.Flowable

class NotiUseCase(
        private val notiRepository: DataSource
) : ObservableUseCase<NotiUseCase.Param, List<BannerEntry>> {

    data class Param(
            val noticeType: String?
    )

    /**
     * noticeType may be null and is forwarded as is, with no default substituted.
     */
    override fun execute(param: Param): Flowable<List<BannerEntry>> = notiRepository.fetchDataFlag(param.noticeType)
}

//// EOF
