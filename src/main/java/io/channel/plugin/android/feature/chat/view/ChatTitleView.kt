/*
 * Renders a chat header with one or two avatars, a title and an operation-time line. The view
 * inflates its own layout, setState fills the avatars and title from a loaded State, and
 * setOperationTimeVisibility sets the operation-time text from one of four OperationTime cases.
 * The two setters touch separate parts, so callers update each one on its own.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewChatTitleBinding
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.model.text.TextSpec
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.view.loadingbox.model.LoadState

class ChatTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChatTitleBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChViewChatTitleBinding {
        // Passing true attaches the inflated layout to this view as its child.
        val binding = ChViewChatTitleBinding.inflate(LayoutInflater.from(context), this, true)
        return binding
    }

    init {
        // Lets child views draw past this view's bounds.
        clipChildren = false
    }

    fun setOperationTimeVisibility(
        operationTime: OperationTime
    ) {
        when (operationTime) {
            is OperationTime.ExpectedResponse -> {
                binding.chTextChatTitleOperationTime.setTextSpec(
                    TextSpec.Translate(operationTime.expectedResponseDelay.shortKey)
                )
            }
            is OperationTime.NextOperation -> {
                // Formats the next opening time using the current language setting and the
                // device's 12- or 24-hour preference.
                binding.chTextChatTitleOperationTime.setTextSpec(
                    TextSpec.Plain(
                        TimeUtils.formatOperationTime(
                            context,
                            SettingsStore.get().language.get(),
                            DateFormat.is24HourFormat(context),
                            operationTime.nextOperatingAt
                        )
                    )
                )
            }
            OperationTime.AwayActive -> {
                binding.chTextChatTitleOperationTime.setTextSpec(
                    TextSpec.Translate("ch.response_status.away_active")
                )
            }
            OperationTime.OutOfOffice -> {
                binding.chTextChatTitleOperationTime.setTextSpec(
                    TextSpec.Translate("ch.response_status.out_of_office")
                )
            }
        }
    }

    fun setState(loadState: LoadState<State>) {
        // The block gets the State as it and resets every visibility on each call, so a header
        // that earlier had no profiles shows its avatar area again.
        binding.root.setState(loadState) {
            binding.chLayoutChatTitleAvatar.visibility = View.VISIBLE
            binding.chTextChatTitleTitle.setTextSpec(
                TextSpec.Plain(it.title)
            )
            binding.chTextChatTitleOperationTime.visibility = View.VISIBLE

            // The profile count picks the layout: with three profiles only the first two appear in
            // the stacked pair, one shows the single avatar, and none hides the whole avatar area,
            // including the container made visible just above.
            when {
                it.profiles.size > 1 -> {
                    binding.apply {
                        chLayoutChatTitleSingleAvatar.visibility = View.GONE
                        chLayoutChatTitleDoubleAvatar.visibility = View.VISIBLE

                        chAvatarChatTitleTopAvatar.set(it.profiles[0])
                        chAvatarChatTitleBottomAvatar.set(it.profiles[1])
                    }
                }
                it.profiles.size == 1 -> {
                    binding.apply {
                        chLayoutChatTitleDoubleAvatar.visibility = View.GONE
                        chLayoutChatTitleSingleAvatar.visibility = View.VISIBLE

                        chAvatarChatTitleSingleAvatar.set(it.profiles.first())
                    }
                }
                else -> {
                    binding.apply {
                        chLayoutChatTitleAvatar.visibility = View.GONE
                        chLayoutChatTitleSingleAvatar.visibility = View.GONE
                        chLayoutChatTitleDoubleAvatar.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Input to setState; the title may be null and is shown as plain text.
     */
    data class State(
        val profiles: List<ProfileEntity>,
        val title: String?,
    )

    /**
     * Source of the operation-time line; each case maps to one text in setOperationTimeVisibility.
     */
    sealed interface OperationTime {
        /**
         * This value is formatted by TimeUtils.formatOperationTime before it is shown.
         */
        data class NextOperation(
            val nextOperatingAt: Long
        ) : OperationTime

        data class ExpectedResponse(
            val expectedResponseDelay: ExpectedResponseDelay
        ) : OperationTime

        object AwayActive : OperationTime

        object OutOfOffice : OperationTime
    }
}
