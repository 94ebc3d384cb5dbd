/*
 * Turns store state into view states for the settings screen and returns the Binder from each
 * subscription. bindSettingsHeaderState combines the channel, user and language stores. Any
 * emission from them rebuilds the header state, but nothing is dispatched while the channel or
 * user is null. The header shows the user's profile when follow-up is active and the channel's
 * info otherwise. bindUserSettings watches only the user and resolves their language code to a
 * display name from the list passed in.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder3
import rx.functions.Action1
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView
import io.channel.plugin.android.model.api.Channel

internal object SettingsScreenSelector {
    fun bindSettingsHeaderState(action1: Action1<SettingsHeaderView.State>): Binder {
        // Language is part of the combination, so a language change re-emits the header state even
        // though the state itself ignores language.
        return Binder3(
            ChannelStore.get().channelState,
            UserStore.get().user,
            SettingsStore.get().language,
        ).bind(
            { channel, user, language ->
                dispatchSettingsHeaderState(
                    action = action1,
                    channel = channel,
                    user = user,
                    language = language,
                )
            },
        )
    }

    private fun dispatchSettingsHeaderState(
        action: Action1<SettingsHeaderView.State>,
        channel: Channel?,
        user: User?,
        @Suppress("UNUSED_PARAMETER") language: Language?,
    ) {
        // Skipping null input means the view keeps its previous state until both stores have
        // values.
        if (channel == null || user == null) return

        // Example: with isFollowUpActive true, followUpTexting false and followUpEmail true, phone
        // becomes null and email is read from the profile.
        val headerState = if (channel.isFollowUpActive) {
            SettingsHeaderView.State.User(
                name = (user.getProfileValue("name"))?.toString(),
                data = user,
                phone = if (channel.followUpTexting) {
                    (user.getProfileValue("mobileNumber"))?.toString()
                } else {
                    null
                },
                email = if (channel.followUpEmail) {
                    (user.getProfileValue("email"))?.toString()
                } else {
                    null
                },
                isIdentityVerified = user.isMobileNumberQualified && user.isEmailQualified,
                showNameEditButton = channel.followUpAskName,
            )
        } else {
            // Without follow-up, no user data is shown and only channel details reach the header.
            SettingsHeaderView.State.Channel(
                title = channel.name,
                data = channel,
                homepageUrl = channel.homepageUrl,
            )
        }

        action.call(headerState)
    }

    fun bindUserSettings(
        languages: List<com.dordavel.channel.plugin.android.model.rest.Language>,
        action: Action1<SettingsScreenView.State>,
    ): Binder {
        // Rebuilds the settings state on each user emission, reusing the same languages list
        // captured here.
        return Binder1(UserStore.get().user).bind(
            { user -> dispatchUserSettings(languages = languages, action = action, user = user) }
        )
    }

    private fun dispatchUserSettings(
        languages: List<com.dordavel.channel.plugin.android.model.rest.Language>,
        action: Action1<SettingsScreenView.State>,
        user: User?,
    ) {
        // A null user dispatches nothing, so the screen keeps its last state.
        if (user == null) return

        // The first list entry whose code equals user.language supplies the localized name. For
        // example, "ko" resolves to that entry's localizedName, and no match yields a null
        // languageName.
        val userLanguage = languages.find { it.code == user.language }?.localizedName

        action.call(SettingsScreenView.State(
            languageName = userLanguage,
            unsubscribeTexting = user.unsubscribeTexting,
            unsubscribeEmail = user.unsubscribeEmail,
        ))
    }
}
