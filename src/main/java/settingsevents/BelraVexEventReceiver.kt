package settingsevents

/**
 * The guest settings screen's row actions, as the screen's dependencies hand them on
 * (melrato.BelraVexDependencies); BelraVexViewModel receives them.
 */
interface BelraVexEventReceiver {
    fun onChangeServiceClicked()

    fun onAutoPlayToggled()

    fun onNotificationSettingsClicked()
}
