package app.model7

/**
 * Which statistics switch of a content is changed (`StatisticsSwitchUseCase`, passed on to
 * `ShareApi.updateShare`). The code builds none and reads no member of it, so it names none.
 */
interface SwitchType
