/*
 * Routes a view click to one of eight handlers chosen by the action code fixed at construction,
 * casting the stored target to the type that branch expects. Codes 0 to 6 each name one target
 * type, and any other code treats the target as a callback invoked with no arguments. The code and
 * target never change after construction, so each listener instance always runs the same branch.
 */
package app.ui.click5

import android.view.View
import app.common.function.Provider
import app.common2.dismissSafely
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignRewardMessageDialog
import com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsHostMessageHolder
import io.channel.libs.youtube.ui.DefaultPlayerUiController
import io.channel.plugin.android.feature.chat.view.TranslationView
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView
import show.grip.presentation.galnoto.BadNetworkDialogFragment

/** Click listener that picks the handler for [target] by [action]. */
class DialogClickListener : View.OnClickListener {
    val action: Int
    val target: Any?

    constructor(target: Any?, action: Int) {
        // Parameters come as target then action, the reverse of the order the survey listeners
        // take.
        this.action = action
        this.target = target
    }

    override fun onClick(view: View) {
        // Each cast throws if target is null or not the type that branch expects, so code and
        // target must be paired correctly when the listener is built.
        when (action) {
            0 -> {
                var feedTabBinder: FeedTabBinder = target as FeedTabBinder
                feedTabBinder.eventReceiver.onActionClicked()
            }

            1 -> {
                var fragment: BadNetworkDialogFragment = target as BadNetworkDialogFragment
                fragment.dismissSafely()
            }

            2 -> {
                var abstractHostMessageHolder: AbsHostMessageHolder =
                    target as AbsHostMessageHolder
                AbsHostMessageHolder.e(abstractHostMessageHolder, view)
            }

            3 -> {
                var dialog: CampaignRewardMessageDialog = target as CampaignRewardMessageDialog
                dialog.dismiss()
            }

            4 -> {
                var controller: DefaultPlayerUiController = target as DefaultPlayerUiController
                DefaultPlayerUiController.a(controller, view)
            }

            5 -> {
                var translationView: TranslationView = target as TranslationView
                TranslationView.a(translationView, view)
            }

            6 -> {
                SettingsScreenView.e(view, target as String)
            }

            else -> {
                var callback: Provider<Unit> = target as Provider<Unit>
                callback.invoke()
            }
        }
    }
}
