/*
 * Checks LoungeScreenType.fromPosition, which maps a tab index to a screen: 1 gives Chats, 2 gives
 * Settings, and indexes outside the tabs, such as 5 or -1, give Home.
 */
package io.channel.plugin.android.feature.lounge.screens

import org.junit.Assert.assertEquals
import org.junit.Test

class LoungeScreenTypeTest {

    @Test
    fun fromPosition_mapsTabIndexToScreen() {
        assertEquals(LoungeScreenType.Chats, LoungeScreenType.fromPosition(1))
        assertEquals(LoungeScreenType.Settings, LoungeScreenType.fromPosition(2))
    }

    @Test
    fun fromPosition_fallsBackToHomeOutOfRange() {
        assertEquals(LoungeScreenType.Home, LoungeScreenType.fromPosition(5))
        assertEquals(LoungeScreenType.Home, LoungeScreenType.fromPosition(-1))
    }
}
