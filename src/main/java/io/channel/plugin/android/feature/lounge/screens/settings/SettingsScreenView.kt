/*
 * Renders the lounge settings tab: a profile header, a language option, translation and sound
 * toggles, texting and email unsubscribe switches, and a version label. On attach it wires these
 * controls and asks the presenter to load. The presenter reports back through onStateChanged,
 * which fills the language and unsubscribe switches inside the loading box. Local toggles write
 * straight to SettingsStore and preferences. Unsubscribe changes go to UserAction, and turning one
 * on happens only after the user confirms a dialog.
 */
package io.channel.plugin.android.feature.lounge.screens.settings

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChViewSettingsScreenBinding
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.view.loader.SettingsScreenLoadingView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.selector.SettingsScreenSelector
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal class SettingsScreenView(
    context: Context,
    private val loungeActivityDelegate: LoungeActivityDelegate
) : TabScreenView<ChViewSettingsScreenBinding>(context), SettingsScreenContract.View {

    /**
     * Created on first use, with this view as the target the presenter sends its state updates to.
     */
    override val presenter: SettingsScreenContract.Presenter by lazy {
        SettingsScreenPresenter(this)
    }

    override fun initBinding(): ChViewSettingsScreenBinding {
        return ChViewSettingsScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Content for the idle state; a checked unsubscribe switch means the user has opted out of
     * that channel.
     */
    data class State(
        val languageName: String?,
        val unsubscribeTexting: Boolean,
        val unsubscribeEmail: Boolean
    )

    /**
     * Asks before opting out: No turns the switch back off, and Yes sends the field as true. Back
     * press and outside touches are disabled, so one of the two buttons must be chosen.
     */
    private fun showUnsubscribeAlertDialog(view: ChToggleView, field: String, message: String) {
        ChannelDialog(context)
            .setTitle(ResUtils.getString("ch.settings.subscribe.modal"))
            .setDescription(message)
            .addButton(
                text = ResUtils.getString("ch.common.no"),
                backgroundColor = ColorSpec.Semantic(R.color.ch_bg_black_lighter),
                textColor = ColorSpec.Semantic(R.color.ch_txt_black_darkest),
                onClick = {
                    view.setChecked(false, false)
                }
            )
            .addButton(
                text = ResUtils.getString("ch.common.yes"),
                backgroundColor = ColorSpec.Semantic(R.color.ch_bgtxt_navy_normal),
                textColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_normal),
                onClick = {
                    UserAction.updateField(field, true)
                }
            )
            .allowBackpress(false)
            .setCanceledOnTouchOut(false)
            .show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The navigation bar is set up before the channel check, so the exit button is wired even
        // when no channel is available.
        binding.chGnbSettings.apply {
            setTitleKey("ch.tab_title.setting")
            addButton(GlobalNavigation.Button.EXIT)
            setButtonClickListener(loungeActivityDelegate)
        }

        // Without a current channel nothing below is set up, so the tab keeps only its navigation
        // bar.
        val channel = ChannelStore.get().channelState.get() ?: return

        binding.chLoadingBoxSettings.apply {
            // Retry reruns the same load for the same channel id.
            setOnErrorRefreshClickListener { presenter.init(channel.id) }
            setProgressView(SettingsScreenLoadingView(context).apply {
                setOnGlobalNavigationButtonClickListener(loungeActivityDelegate)
            })
        }

        presenter.init(channel.id)

        // Header profile updates arrive through this binding, independently of the presenter's
        // load.
        SettingsScreenSelector.bindSettingsHeaderState {
            binding.chViewSettingsHeader.setState(it)
        }.bind(this, BindAction.BIND_SETTINGS_PROFILE)

        binding.chOptionSettingsLanguage.setOnClickListener {
            IntentUtils
                .setNextActivity(context, LanguageSelectorActivity::class.java)
                .startActivity()
        }

        binding.chSwitchSettingsTranslation.apply {
            // Each local toggle starts from SettingsStore and, on change, writes both the store
            // and the persisted preference, keeping the two in step.
            setChecked(SettingsStore.get().showTranslation.get())
            setOnCheckedChangeListener { _, isChecked ->
                SettingsStore.get().showTranslation.set(isChecked)
                PrefSupervisor.setTranslateOption(
                    context,
                    isChecked
                )
            }
        }
        binding.chSwitchSettingsSoundVibrate.apply {
            setChecked(SettingsStore.get().raiseSoundVibrate.get())
            setOnCheckedChangeListener { _, isChecked ->
                SettingsStore.get().raiseSoundVibrate.set(isChecked)
                PrefSupervisor.setPopupAlarm(context, isChecked)
            }
        }

        binding.chSwitchSettingsTextingSubscribe.setOnCheckedValueChangedListener { view, isChecked, isFromUser ->
            if (!isFromUser) {
                return@setOnCheckedValueChangedListener
            }

            // Turning the switch on needs confirmation; turning it off clears the opt-out at once.
            if (isChecked) {
                val message = ResUtils.getString("ch.settings.subscribe.mobile.description")
                showUnsubscribeAlertDialog(view, "unsubscribeTexting", message)
            } else {
                UserAction.updateField("unsubscribeTexting", false)
            }
        }

        binding.chSwitchSettingsEmailSubscribe.setOnCheckedValueChangedListener { view, isChecked, isFromUser ->
            if (!isFromUser) {
                return@setOnCheckedValueChangedListener
            }

            if (isChecked) {
                val message = ResUtils.getString("ch.settings.subscribe.email.description")
                showUnsubscribeAlertDialog(view, "unsubscribeEmail", message)
            } else {
                UserAction.updateField("unsubscribeEmail", false)
            }
        }

        // Hard-coded label; the format produces v11.1.0.
        binding.chTextSettingsVersion.text = "v%s".format("11.1.0")
    }

    override fun onStateChanged(loadState: LoadState<State>) {
        // The block receives the loaded State and copies the language name and both opt-out flags
        // into the controls.
        binding.chLoadingBoxSettings.setState(loadState) {
            binding.chTextSettingsLanguage.text = it.languageName
            binding.chSwitchSettingsTextingSubscribe.setChecked(it.unsubscribeTexting, false)
            binding.chSwitchSettingsEmailSubscribe.setChecked(it.unsubscribeEmail, false)
        }

        // The close button appears only while the load has failed.
        binding.chButtonSettingsErrorClose.isVisible = loadState is ErrorState

        // Tab bar visibility follows the same load state.
        loungeActivityDelegate.setNavigationTabVisibility(loadState)
    }
}
