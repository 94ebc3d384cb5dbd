package app.model7

/**
 * Which statistics switch of a content is changed (`StatisticsSwitchUseCase`, passed on to
 * `ShareApi.updateShare`): its [code] is the `switchType` of `stat/content/{contentId}/switch/{switchType}`.
 */
interface SwitchType {
    val code: Int
}
