/*
 * Works out and draws the manager working-state row. The caller first turns the raw operation
 * inputs into a `State` through `State.create`, then passes it to `setState`. `create` yields one
 * of five leaf states. `setState` shows either the in-operation layout or the out-of-operation
 * layout and fills only the widgets of the one it shows. The view keeps no state of its own beyond
 * the binding, so each `setState` call fully rewrites what is visible for its branch.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewManagerWorkingStateBinding
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.util.TimeUtils

internal class ManagerWorkingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewManagerWorkingStateBinding>(context, attrs, defStyleAttr) {

    /**
     * Two branches: `InOperation` carries the expected delay and is split by whether avatars or an
     * icon are drawn, while `OutOfOperation` carries the icon resource. Only `NextOperationTime`
     * uses the clock icon; the other two share the chat-error icon.
     */
    sealed interface State {
        sealed class InOperation(val expectedResponseDelay: ExpectedResponseDelay) : State {
            class ManagersType(
                expectedResponseDelay: ExpectedResponseDelay,
                val managerProfiles: List<ProfileEntity>,
            ) : InOperation(expectedResponseDelay)

            class IconType(
                expectedResponseDelay: ExpectedResponseDelay
            ) : InOperation(expectedResponseDelay)
        }

        sealed class OutOfOperation(@DrawableRes val iconResId: Int) : State {
            data class NextOperationTime(val nextOperatingAt: Long) : OutOfOperation(R.drawable.ch_icon_clock)
            object OutOfOffice : OutOfOperation(R.drawable.ch_icon_chat_error)
            object AwayActive : OutOfOperation(R.drawable.ch_icon_chat_error)
        }

        companion object {
            fun create(
                shouldShowOperatorProfile: Boolean,

                inOperation: Boolean,
                expectedResponseDelay: ExpectedResponseDelay,
                awayOption: AwayOption,
                nextOperatingAt: Long?,
                operator: List<Manager>,

                ): State {
                return when (inOperation) {
                    true -> {
                        // Avatars need all three conditions. For example, in operation with two
                        // operators and profiles allowed gives `ManagersType`. The same inputs
                        // with a `Delayed` delay give `IconType`, as does an empty operator list.
                        if (operator.isNotEmpty() && shouldShowOperatorProfile && expectedResponseDelay != ExpectedResponseDelay.Delayed) {
                            InOperation.ManagersType(
                                expectedResponseDelay = expectedResponseDelay,
                                managerProfiles = operator
                            )
                        } else {
                            InOperation.IconType(
                                expectedResponseDelay = expectedResponseDelay
                            )
                        }
                    }
                    false -> {
                        when {
                            // A known next operating time wins over the away option. With
                            // `nextOperatingAt` = 1700000000000 and `awayOption` `ACTIVE`, the
                            // result is `NextOperationTime`, not `AwayActive`.
                            nextOperatingAt != null -> {
                                // 다음 영업 시간이 계산되었을 때는 해당 정보를 표시
                                OutOfOperation.NextOperationTime(nextOperatingAt)
                            }

                            else -> {
                                // 다음 영업 시간이 계산되지 않았을 때는 awayOption 으로 분기
                                when (awayOption) {
                                    AwayOption.ACTIVE -> OutOfOperation.AwayActive
                                    // This `when` is part of the returned expression, so it must
                                    // cover every `AwayOption`; a new constant has to be mapped
                                    // here before the code compiles.
                                    AwayOption.HIDDEN, AwayOption.DISABLED -> OutOfOperation.OutOfOffice
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflating with `attachToParent` true puts the layout's views directly under this view.
     */
    override fun initBinding(): ChViewManagerWorkingStateBinding {
        return ChViewManagerWorkingStateBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Each branch sets the visibility of both top-level layouts, so repeated calls can switch
     * between in-operation and out-of-operation without leaving the other layout showing.
     */
    fun setState(state: State) {
        if (state is State.InOperation) {
            binding.chLayoutInOperation.visibility = VISIBLE
            binding.chLayoutOutOfOperation.visibility = GONE

            // Both in-operation variants show the same short delay text from the delay's
            // `shortKey`.
            binding.chTextExpectedResponseDelay.setTextKey(state.expectedResponseDelay.shortKey)
            when (state) {
                is State.InOperation.ManagersType -> {
                    // The state icon is hidden here, but its tint and image are still updated to
                    // match the current delay.
                    binding.chIconInOperationState.visibility = GONE
                    binding.chIconInOperationState.setTint(ColorSpec.Semantic(state.expectedResponseDelay.iconColorId))
                    binding.chIconInOperationState.setImageResource(state.expectedResponseDelay.iconId)

                    binding.chLayoutManagerAvatars.visibility = VISIBLE

                    // MEMO: 매니저 프로필 최대 3개까지만 순서대로 표시
                    val firstManager = state.managerProfiles.getOrNull(0)
                    // Each of the three slots is shown only if the list has a profile at that
                    // index. Profiles past the third are ignored. With two profiles, the first and
                    // second backgrounds are visible and the third is `GONE`; with zero, all three
                    // are `GONE`.
                    if (firstManager != null) {
                        binding.chBackgroundManagerWorkingStateFirst.visibility = VISIBLE
                        binding.chAvatarManagerWorkingStateFirst.set(profile = firstManager)
                    } else {
                        binding.chBackgroundManagerWorkingStateFirst.visibility = GONE
                    }

                    val secondManager = state.managerProfiles.getOrNull(1)
                    if (secondManager != null) {
                        binding.chBackgroundManagerWorkingStateSecond.visibility = VISIBLE
                        binding.chAvatarManagerWorkingStateSecond.set(profile = secondManager)
                    } else {
                        binding.chBackgroundManagerWorkingStateSecond.visibility = GONE
                    }

                    val thirdManager = state.managerProfiles.getOrNull(2)
                    if (thirdManager != null) {
                        binding.chBackgroundManagerWorkingStateThird.visibility = VISIBLE
                        binding.chAvatarManagerWorkingStateThird.set(profile = thirdManager)
                    } else {
                        binding.chBackgroundManagerWorkingStateThird.visibility = GONE
                    }
                }
                is State.InOperation.IconType -> {
                    binding.chIconInOperationState.visibility = VISIBLE
                    binding.chIconInOperationState.setTint(ColorSpec.Semantic(state.expectedResponseDelay.iconColorId))
                    binding.chIconInOperationState.setImageResource(state.expectedResponseDelay.iconId)

                    // Icon mode hides the whole avatar group, so per-slot visibility from an
                    // earlier `ManagersType` call does not matter while it is hidden.
                    binding.chLayoutManagerAvatars.visibility = GONE
                }
            }
        } else if (state is State.OutOfOperation) {
            binding.chLayoutInOperation.visibility = GONE
            binding.chLayoutOutOfOperation.visibility = VISIBLE

            // The icon comes from the state itself: the clock for a known next time, and the
            // chat-error icon otherwise.
            binding.chIconOutOfOperationState.setImageResource(state.iconResId)
            binding.chTextOutOfOperationState.text = when (state) {
                is State.OutOfOperation.NextOperationTime -> {
                    // The timestamp is formatted with the language currently held in
                    // `SettingsStore` and the device's 24-hour clock preference. The same instant
                    // can therefore read differently per device.
                    TimeUtils.formatOperationTime(
                        context,
                        SettingsStore.get().language.get(),
                        DateFormat.is24HourFormat(context),
                        state.nextOperatingAt,
                    )
                }
                // The away and out-of-office cases show fixed text looked up by translation key.
                State.OutOfOperation.AwayActive -> "ch.response_status.away_active".translate(context)
                State.OutOfOperation.OutOfOffice -> "ch.response_status.out_of_office".translate(context)
            }
        }
    }
}
