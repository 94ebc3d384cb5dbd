/*
 * Renders a UserTypeState onto the notification settings screen held by a
 * NotificationSettingsHolder, using the same function-reference shape as the other handler.
 * Loading is ignored. LoadUserType fills row titles and comments from string resources and
 * attaches click listeners through holder.viewInitiator. Loaded sets every switch from stored
 * settings through holder.bindingProvider. Both use two nested gates: non-guest users get the
 * extra rows, and influencers among them also get the influencer rows. Because the influencer gate
 * sits inside the guest gate, influencer rows are never touched for guests.
 */
package app.settings3

import android.view.View
import boosterlisteners.BoosterClickDispatcher
import co.dalleno.common.type.UserType
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import notification.settings.view.NotificationSettingsHolder
import app.clicklisteners.ChatClickListener
import app.clicklisteners.ControllerClickListener
import app.clicklisteners.CoroutineClickListener
import app.clicklisteners.DispatchClickListener
import app.clicklisteners.HelpClickListener
import app.clicklisteners.CalnoFenClickListener
import app.clicklisteners.LoungeClickListener
import app.clicklisteners.MarketingOrMessageClickListener
import app.clicklisteners.MenuClickListener
import app.clicklisteners.ReferralOrDialogClickListener
import app.clicklisteners.RoomClickListener
import app.clicklisteners.ScheduleMenuClickListener
import app.clicklisteners.SettingsClickListener
import usertype.state.UserTypeState
import settingslisteners.InfluencerClickDispatcher
import settingslisteners.PushClickDispatcher
import sharedlisteners.ClickDispatcher

/**
 * There is no kind selector here. Every instance treats value as UserTypeState and receiver as
 * NotificationSettingsHolder, and both casts are unchecked.
 */
class SettingsStateBinder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Continuation<*>, Any?> {
    /**
     * The continuation is unused and every path returns Unit, so the call completes without
     * suspending.
     */
    override fun invoke(value: Any?, continuation: Continuation<*>): Any? {
        val state = value as UserTypeState
        val holder = receiver as NotificationSettingsHolder
        // Loading is excluded by equality before the when, so the when has no Loading branch. Any
        // subtype other than LoadUserType and Loaded throws NoWhenBranchMatchedException.
        return if (state != UserTypeState.Loading) {
            when (state) {
                is UserTypeState.LoadUserType -> {
                    val userType = state.userType
                    // viewInitiator exposes getBinding and requireContext as function values. They
                    // are invoked again for every row instead of being cached, so each setText
                    // uses whatever they return at that point.
                    val notificationSettingsComponent = holder.viewInitiator
                    val binding = notificationSettingsComponent.getBinding.invoke()
                    // These rows are set up for every user type, guests included: the eighth row,
                    // the ninth row and the info panel get their text first, then their listeners.
                    binding.eighthRow.titleTextView.setText(notificationSettingsComponent.requireContext.invoke()
                        .getString(2132019228))
                    binding.eighthRow.commentTextView.setText(notificationSettingsComponent.requireContext.invoke()
                        .getString(2132019223))
                    val switchRowBinding = binding.ninthRow
                    switchRowBinding.titleTextView.setText(notificationSettingsComponent.requireContext.invoke()
                        .getString(2132019225))
                    switchRowBinding.commentTextView.setText(notificationSettingsComponent.requireContext.invoke()
                        .getString(2132019224))
                    binding.infoPanel.commentTextView.setText(notificationSettingsComponent.requireContext.invoke()
                        .getString(2132019241))
                    val listenerBinding = notificationSettingsComponent.getBinding.invoke()
                    // Each listener is built from notificationSettingsComponent and an int.
                    // MarketingOrMessageClickListener also receives the binding and takes its int
                    // as the first argument.
                    listenerBinding.tagView.backButton.setOnClickListener(
                        DispatchClickListener(
                            notificationSettingsComponent,
                            0
                        )
                    )
                    listenerBinding.eighthRow.root.setOnClickListener(
                        MarketingOrMessageClickListener(
                            0,
                            notificationSettingsComponent,
                            listenerBinding
                        )
                    )
                    listenerBinding.ninthRow.root.setOnClickListener(
                        ChatClickListener(
                            notificationSettingsComponent,
                            0
                        )
                    )
                    listenerBinding.infoPanel.root.setOnClickListener(
                        CoroutineClickListener(
                            notificationSettingsComponent
                        )
                    )
                    // For guests the method ends here: livePushSection is never made visible, and
                    // this code sets no text or listeners on any of the rows below.
                    if (userType != UserType.GUEST) {
                        notificationSettingsComponent.getBinding.invoke().livePushSection.setVisibility(View.VISIBLE)
                        val expandedSettingsBinding = notificationSettingsComponent.getBinding.invoke()
                        expandedSettingsBinding.seventhRow.titleTextView.setText(notificationSettingsComponent.requireContext.invoke()
                            .getString(2132019218))
                        expandedSettingsBinding.seventhRow.commentTextView.setText(notificationSettingsComponent.requireContext.invoke()
                            .getString(2132019217))
                        // Each non-guest switch row gets a title and comment from a pair of
                        // adjacent string resources. The five rows here are then wired in the same
                        // order.
                        val switchRowBinding2 = expandedSettingsBinding.eleventhRow
                        switchRowBinding2.titleTextView.setText(notificationSettingsComponent.requireContext.invoke()
                            .getString(2132019246))
                        switchRowBinding2.commentTextView.setText(notificationSettingsComponent.requireContext.invoke()
                            .getString(2132019245))
                        val switchRowBinding3 = expandedSettingsBinding.fourteenthRow
                        switchRowBinding3.titleTextView.setText(notificationSettingsComponent.requireContext.invoke()
                            .getString(2132019244))
                        switchRowBinding3.commentTextView.setText(notificationSettingsComponent.requireContext.invoke()
                            .getString(2132019243))
                        val switchRowBinding4 = expandedSettingsBinding.fifteenthRow
                        switchRowBinding4.titleTextView.setText(notificationSettingsComponent.requireContext.invoke()
                            .getString(2132019248))
                        switchRowBinding4.commentTextView.setText(notificationSettingsComponent.requireContext.invoke()
                            .getString(2132019247))
                        val switchRowBinding5 = expandedSettingsBinding.fifthRow
                        switchRowBinding5.titleTextView.setText(notificationSettingsComponent.requireContext.invoke()
                            .getString(2132019214))
                        switchRowBinding5.commentTextView.setText(notificationSettingsComponent.requireContext.invoke()
                            .getString(2132019213))
                        val expandedSettingsBinding2 = notificationSettingsComponent.getBinding.invoke()
                        // setOnClickListener keeps one listener per view, so a later LoadUserType
                        // replaces these listeners rather than adding more. PushClickDispatcher
                        // takes 1 where most listeners here take 0.
                        expandedSettingsBinding2.seventhRow.root.setOnClickListener(
                            PushClickDispatcher(
                                notificationSettingsComponent,
                                1
                            )
                        )
                        expandedSettingsBinding2.eleventhRow.root.setOnClickListener(
                            ControllerClickListener(
                                notificationSettingsComponent,
                                0
                            )
                        )
                        expandedSettingsBinding2.fourteenthRow.root.setOnClickListener(
                            HelpClickListener(
                                notificationSettingsComponent,
                                0
                            )
                        )
                        expandedSettingsBinding2.fifteenthRow.root.setOnClickListener(
                            CalnoFenClickListener(
                                notificationSettingsComponent,
                                0
                            )
                        )
                        expandedSettingsBinding2.fifthRow.root.setOnClickListener(
                            LoungeClickListener(
                                notificationSettingsComponent,
                                0
                            )
                        )
                        // The thirteenth, first and tenth rows are shown one by one instead of
                        // through a section. The tenth row's comment is hidden, and below only its
                        // title gets text.
                        val expandedSettingsBinding3 = notificationSettingsComponent.getBinding.invoke()
                        expandedSettingsBinding3.thirteenthRow.root.setVisibility(View.VISIBLE)
                        expandedSettingsBinding3.firstRow.root.setVisibility(View.VISIBLE)
                        expandedSettingsBinding3.tenthRow.root.setVisibility(View.VISIBLE)
                        expandedSettingsBinding3.tenthRow.commentTextView.setVisibility(View.GONE)
                        val expandedSettingsBinding4 = notificationSettingsComponent.getBinding.invoke()
                        expandedSettingsBinding4.thirteenthRow.titleTextView.setText(notificationSettingsComponent.requireContext.invoke()
                            .getString(2132019240))
                        expandedSettingsBinding4.thirteenthRow.commentTextView.setText(notificationSettingsComponent.requireContext.invoke()
                            .getString(2132019239))
                        val switchRowBinding6 = expandedSettingsBinding4.firstRow
                        switchRowBinding6.titleTextView.setText(notificationSettingsComponent.requireContext.invoke()
                            .getString(2132019202))
                        switchRowBinding6.commentTextView.setText(notificationSettingsComponent.requireContext.invoke()
                            .getString(2132019201))
                        expandedSettingsBinding4.tenthRow.titleTextView.setText(notificationSettingsComponent.requireContext.invoke()
                            .getString(2132019229))
                        val expandedSettingsBinding5 = notificationSettingsComponent.getBinding.invoke()
                        expandedSettingsBinding5.thirteenthRow.root.setOnClickListener(
                            MenuClickListener(
                                notificationSettingsComponent,
                                0
                            )
                        )
                        expandedSettingsBinding5.firstRow.root.setOnClickListener(
                            ReferralOrDialogClickListener(
                                notificationSettingsComponent
                            )
                        )
                        // BoosterClickDispatcher gets 1. Among the influencer listeners,
                        // InfluencerClickDispatcher gets 1 and ClickDispatcher gets 2.
                        expandedSettingsBinding5.tenthRow.root.setOnClickListener(
                            BoosterClickDispatcher(
                                notificationSettingsComponent,
                                1
                            )
                        )
                        // isInfluencer is consulted only for non-guest users. Only then is
                        // influencerPushSection made visible and its five rows given text and
                        // listeners.
                        if (userType.isInfluencer()) {
                            notificationSettingsComponent.getBinding.invoke().influencerPushSection.setVisibility(View.VISIBLE)
                            val expandedSettingsBinding6 = notificationSettingsComponent.getBinding.invoke()
                            expandedSettingsBinding6.thirdRow.titleTextView.setText(notificationSettingsComponent.requireContext.invoke()
                                .getString(2132019210))
                            expandedSettingsBinding6.thirdRow.commentTextView.setText(notificationSettingsComponent.requireContext.invoke()
                                .getString(2132019209))
                            val switchRowBinding7 = expandedSettingsBinding6.secondRow
                            switchRowBinding7.titleTextView.setText(notificationSettingsComponent.requireContext.invoke()
                                .getString(2132019204))
                            switchRowBinding7.commentTextView.setText(notificationSettingsComponent.requireContext.invoke()
                                .getString(2132019203))
                            val switchRowBinding8 = expandedSettingsBinding6.sixthRow
                            switchRowBinding8.titleTextView.setText(notificationSettingsComponent.requireContext.invoke()
                                .getString(2132019216))
                            switchRowBinding8.commentTextView.setText(notificationSettingsComponent.requireContext.invoke()
                                .getString(2132019215))
                            val switchRowBinding9 = expandedSettingsBinding6.fourthRow
                            switchRowBinding9.titleTextView.setText(notificationSettingsComponent.requireContext.invoke()
                                .getString(2132019212))
                            switchRowBinding9.commentTextView.setText(notificationSettingsComponent.requireContext.invoke()
                                .getString(2132019211))
                            val switchRowBinding10 = expandedSettingsBinding6.twelfthRow
                            switchRowBinding10.titleTextView.setText(notificationSettingsComponent.requireContext.invoke()
                                .getString(2132019233))
                            switchRowBinding10.commentTextView.setText(notificationSettingsComponent.requireContext.invoke()
                                .getString(2132019232))
                            val expandedSettingsBinding7 = notificationSettingsComponent.getBinding.invoke()
                            expandedSettingsBinding7.thirdRow.root.setOnClickListener(
                                RoomClickListener(
                                    notificationSettingsComponent,
                                    0
                                )
                            )
                            expandedSettingsBinding7.secondRow.root.setOnClickListener(
                                InfluencerClickDispatcher(
                                    notificationSettingsComponent,
                                    1
                                )
                            )
                            expandedSettingsBinding7.sixthRow.root.setOnClickListener(
                                ClickDispatcher(
                                    notificationSettingsComponent,
                                    2
                                )
                            )
                            expandedSettingsBinding7.fourthRow.root.setOnClickListener(
                                ScheduleMenuClickListener(
                                    notificationSettingsComponent,
                                    0
                                )
                            )
                            expandedSettingsBinding7.twelfthRow.root.setOnClickListener(
                                SettingsClickListener(
                                    notificationSettingsComponent,
                                    0
                                )
                            )
                        }
                    }
                }

                is UserTypeState.Loaded -> {
                    // Loaded uses holder.bindingProvider rather than viewInitiator. It hides
                    // loadingView before applying the stored switch values.
                    val binding = holder.bindingProvider.invoke()
                    val userSettings = state.settings.userSettings
                    binding.loadingView.hide()
                    binding.eighthRow.switchCompat.setChecked(userSettings.isEighthRowOn)
                    val ninthRow = binding.ninthRow
                    // The ninth switch shows as on only when both its own flag and the eighth flag
                    // are on, and its row is enabled only while the eighth is on. Example:
                    // isEighthRowOn false with isNinthRowOn true leaves the ninth switch
                    // unchecked, the row disabled and the alpha at 0.6.
                    ninthRow.switchCompat.setChecked(userSettings.isNinthRowOn && userSettings.isEighthRowOn)
                    ninthRow.root.setEnabled(userSettings.isEighthRowOn)
                    // The sub-setting is dimmed while the main setting is off
                    ninthRow.switchCompat.setAlpha(if (!userSettings.isEighthRowOn) 0.6f else 1.0f)
                    val userType = state.userType
                    // This is the same guest gate as in LoadUserType: the eight user-level
                    // switches below are set only for non-guests.
                    if (userType != UserType.GUEST) {
                        val settings = state.settings
                        val user = settings.userSettings
                        binding.seventhRow.switchCompat.setChecked(user.isSeventhRowOn)
                        binding.eleventhRow.switchCompat.setChecked(user.isEleventhRowOn)
                        binding.fourteenthRow.switchCompat.setChecked(user.isFourteenthRowOn)
                        binding.fifteenthRow.switchCompat.setChecked(user.isFifteenthRowOn)
                        binding.fifthRow.switchCompat.setChecked(user.isFifthRowOn)
                        binding.thirteenthRow.switchCompat.setChecked(user.isThirteenthRowOn)
                        binding.firstRow.switchCompat.setChecked(user.isFirstRowOn)
                        binding.tenthRow.switchCompat.setChecked(user.isTenthRowOn)
                        // Influencer switches read from influencerSettings, a separate object from
                        // userSettings. They are set only for non-guest influencers, which matches
                        // the rows LoadUserType makes visible.
                        if (userType.isInfluencer()) {
                            val influencer = settings.influencerSettings
                            binding.thirdRow.switchCompat.setChecked(influencer.isThirdRowOn)
                            binding.secondRow.switchCompat.setChecked(influencer.isSecondRowOn)
                            binding.sixthRow.switchCompat.setChecked(influencer.isSixthRowOn)
                            binding.fourthRow.switchCompat.setChecked(influencer.isFourthRowOn)
                            binding.twelfthRow.switchCompat.setChecked(influencer.isTwelfthRowOn)
                        }
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
            // Both arms return Unit; the if only skips all view work for Loading.
            Unit
        } else {
            Unit
        }
    }
}
