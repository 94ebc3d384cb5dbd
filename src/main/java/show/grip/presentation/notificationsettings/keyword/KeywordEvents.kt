package show.grip.presentation.notificationsettings.keyword

/** Events of the keyword settings screen: focus the keyword field, or show one of its toasts. */
object FocusKeywordInputField

object ShowTimeoutMessage

object ShowAlreadyExistKeywordMessage

object ShowCostShortageMessage

object ShowEmptyKeywordMessage
