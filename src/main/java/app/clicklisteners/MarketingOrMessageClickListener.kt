/*
 * Handles clicks for two targets chosen by kind. Kind 0 reacts to the marketing notification
 * toggle in the expanded settings. Any other kind forwards the click to HostMessageHolder.j. Both
 * target and listener are cast without a check: listener must be an ExpandedSettingsBinding for
 * kind 0 and an OnMessageActionListener otherwise.
 */
package app.clicklisteners

import actions.DialogCallback
import android.view.View
import app.ui.binding7.ExpandedSettingsBinding
import co.dalleno.notification.ui.dialog.marketing.NotificationMarketingSettingDialogFragment
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener
import com.dordavel.channel.plugin.android.activity.chat.viewholder.HostMessageHolder
import fragmentutil.FragmentManagers

class MarketingOrMessageClickListener(
    val kind: Int,
    val target: Any,
    val listener: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                with((target as NotificationSettingsComponent).eventHandler) {
                    val binding = listener as ExpandedSettingsBinding
                    // When the toggle reads checked at click time, turning marketing off goes
                    // through a confirmation dialog instead of being applied here; otherwise the
                    // receiver is told that marketing was switched on.
                    if (binding.eighthRow.toggle.isChecked) {
                        val turnOffNotificationListener = DialogCallback(dialogShower, 3)
                        val fragment = NotificationMarketingSettingDialogFragment()
                        fragment.turnOffNotificationListener = turnOffNotificationListener
                        fragment.present(FragmentManagers.of(dialogShower.host), null)
                    } else {
                        eventReceiver.onMarketingSwitchedOn()
                    }
                }
            }
            else -> {
                HostMessageHolder.j(
                    target as HostMessageHolder<Any>,
                    listener as OnMessageActionListener,
                    view,
                )
            }
        }
    }
}
