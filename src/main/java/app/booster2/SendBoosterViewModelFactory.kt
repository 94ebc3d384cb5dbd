package app.booster2

import app.booster.ui2.SendBoosterArgs

/** Builds the booster send dialog's view model for the content its arguments name. */
fun interface SendBoosterViewModelFactory {
    fun create(args: SendBoosterArgs): SendBoosterViewModel
}
