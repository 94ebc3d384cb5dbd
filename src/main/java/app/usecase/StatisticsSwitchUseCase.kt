/*
 * Sends a content ID and SwitchType to the share API's updateShare and returns the resulting
 * Completable, adding no logic of its own.
 */
package app.usecase

import app.data.ShareApi
import app.model7.SwitchType
import io.reactivex.rxjava3.core.Completable

/**
 * StatisticsSwitchUseCase - 콘텐츠의 통계 스위치를 변경하는 UseCase.
 */
class StatisticsSwitchUseCase(
    private val statisticsRepository: ShareApi
) : CompletableUseCase<StatisticsSwitchUseCase.StatisticsSwitchParam> {

    /**
     * 통계 스위치 파라미터
     */
    data class StatisticsSwitchParam(
        val contentId: String,
        val switchType: SwitchType
    ) {
        /**
         * Prints as Param(contentId=..., switchType=...) instead of using the default data-class
         * name.
         */
        override fun toString(): String = "Param(contentId=$contentId, switchType=$switchType)"
    }

    override fun execute(param: StatisticsSwitchParam): Completable {
        return statisticsRepository.updateShare(param.contentId, param.switchType)
    }
}
