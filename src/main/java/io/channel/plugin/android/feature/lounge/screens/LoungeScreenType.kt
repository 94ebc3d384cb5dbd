/*
 * Lists the lounge tabs in pager order, each with its icon and the translation key for its title.
 */
package io.channel.plugin.android.feature.lounge.screens

import com.dordavel.channel.plugin.android.R

internal enum class LoungeScreenType(
    val iconDrawableRes: Int,
    val descriptionTranslationKey: String
) {
    Home(
        R.drawable.ch_icon_home_selector,
        "ch.tab_title.lounge"
    ),
    Chats(
        R.drawable.ch_icon_chat_progress_selector,
        "ch.tab_title.user_chats"
    ),
    Settings(
        R.drawable.ch_icon_settings,
        "ch.tab_title.setting"
    )
    ;

    companion object {
        /**
         * Out-of-range positions fall back to Home: 1 gives Chats, while -1 or 3 gives Home.
         */
        fun fromPosition(position: Int) = when (position) {
            in 0..LoungeScreenType.values().lastIndex -> LoungeScreenType.values()[position]
            else -> Home
        }
    }
}
