package app.booster2

import app.booster.BoosterProductListItem

/** What the booster send dialog's controls ask of its view model. */
interface BaseInjector {
    fun dispatchItem(item: BoosterProductListItem)

    fun sendMessage(message: String)

    fun logShootEvent()

    fun startBoosterShoot(message: String)
}
