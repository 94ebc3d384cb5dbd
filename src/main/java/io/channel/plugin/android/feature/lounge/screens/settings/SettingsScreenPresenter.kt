/*
 * Fetches the available languages from the API and, once they arrive, subscribes to a selector
 * that combines them with the user's settings. The view receives LoadingState first. It then gets
 * ErrorState if the request fails, or an IdleState carrying the selector's state each time the
 * selector emits.
 */
package io.channel.plugin.android.feature.lounge.screens.settings

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.Language
import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.extension.onError
import io.channel.plugin.android.selector.SettingsScreenSelector
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState

internal class SettingsScreenPresenter(
    val view: SettingsScreenContract.View
) : BasePresenter(), SettingsScreenContract.Presenter {

    private fun bindUserSettings(languages: List<Language>) {
        SettingsScreenSelector.bindUserSettings(languages) { state ->
            view.onStateChanged(IdleState(state))
        }.bind(this, BindAction.BIND_USER_SETTINGS)
    }

    override fun init(channelId: String) {
        // Clears earlier bindings first so a repeated init, such as the error-refresh retry, does
        // not keep old subscriptions running.
        unbindAll()

        view.onStateChanged(LoadingState)
        Api.getApi().getAvailableLanguages()
            .onError {
                view.onStateChanged(ErrorState(it))
            }
            .call {
                bindUserSettings(it)
            }
            .bind(this)
    }
}
