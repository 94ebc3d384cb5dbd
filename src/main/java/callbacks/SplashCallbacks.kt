package callbacks

/** What the splash screen's dialogs answer: the optional update, the ongoing live and the relaunch. */
interface SplashCallbacks {
    fun onOptionalAppUpdateDenied(isLiveContinuable: Boolean)

    fun onLiveContinuationDenied()

    fun onContinueRequested()

    fun onDismissRequested()
}
