package app.booster

/** What the booster send dialog shows: loading, whether the viewer agreed to the paid service policy, its product rows, or that it closes. */
sealed class BoosterDialogState {
    object Loading : BoosterDialogState()

    object LoadingFinish : BoosterDialogState()

    object DismissDialog : BoosterDialogState()

    data class CheckVelroTo(val isAgreed: Boolean) : BoosterDialogState()

    data class BoosterItems(val boosterItems: List<*>) : BoosterDialogState()
}
