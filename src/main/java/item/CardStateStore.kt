package item

import app.lifecycle3.BannerPayload
import show.grip.domain.model.CardKey

/**
 * The saved state of each card of a card list, by card key: a card rebuilt from a new page list
 * gets the payload it had before, so its inner list keeps its position.
 */
class CardStateStore {
    private val payloads = HashMap<CardKey, BannerPayload>()

    fun get(key: CardKey): BannerPayload = payloads.getOrPut(key) { BannerPayload() }
}
