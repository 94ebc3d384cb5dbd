/*
 * Domain model of one gifticon, with display texts, a date and a lifecycle state. Published is the
 * only state that carries an image URL. The natural ordering groups gifticons by state first.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain

internal data class Gifticon(
    val id: String,
    val tagText: String,
    val title: String,
    val date: String,
    val state: State,
) : Comparable<Gifticon> {
    @Suppress("ComplexMethod")
    sealed class State {
        data class Published(val imageUrl: String) : State()
        object Idle : State()
        object Used : State()
        object Expired : State()
        object Canceled : State()
    }

    // Orders by state (in the order listed below) first, then by date.
    @Suppress("ReturnCount")
    override fun compareTo(other: Gifticon): Int {
        // Only the class of each entry is compared below, so the URL given to Published plays no
        // part.
        val stateOrdering = listOf(
            State.Published(""),
            State.Idle,
            State.Used,
            State.Expired,
            State.Canceled,
        )

        // Matching by class puts every Published at index 0 whatever its URL. For example, Used
        // against Expired gives 2 against 3, so Used sorts first.
        val thisStateOrder = stateOrdering.withIndex()
            .find { it.value::class == this.state::class }?.index ?: -1
        val otherStateOrder = stateOrdering.withIndex()
            .find { it.value::class == other.state::class }?.index ?: -1

        val compared = thisStateOrder.compareTo(otherStateOrder)
        if (compared != 0) return compared

        // Dates are compared as plain strings, character by character.
        return this.date.compareTo(other.date)
    }
}
