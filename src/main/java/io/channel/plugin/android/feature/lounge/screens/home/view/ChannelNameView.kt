/*
 * Shows the channel name in one of two layouts chosen by the current Type. Default shows the
 * channel avatar, the name and an operation-time button in semantic colors, while EmptyCoverArea
 * shows only the name and a button tinted by a Color preset. On attach, three ChannelSelectorKt
 * bindings feed the view: two of them overwrite operationTimeViewState or type and re-render
 * through resolveTheme, and the third pushes timezone and operation times into both buttons.
 * resolveTheme rebuilds the layout from both fields, so whichever update arrives last, the view
 * reflects both current values.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChannelNameBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.selector.ChannelSelectorKt
import io.channel.plugin.android.view.button.OperationTimeView

internal class ChannelNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewChannelNameBinding>(context, attrs, defStyleAttr) {

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    sealed class Type {
        data class Default(val channelProfile: ProfileEntity?): Type()
        class EmptyCoverArea(
            val channelName: String,
            val themeColor: Color
        ): Type()
    }

    /**
     * Each preset pairs a text color for the name with the matching color type for the
     * operation-time button, which keeps the two in step in the EmptyCoverArea layout.
     */
    enum class Color(
        val textColorSpec: ColorSpec,
        val operationTimeViewColorType: OperationTimeView.ColorType
    ) {
        AbsoluteBlack(
            textColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark),
            operationTimeViewColorType = OperationTimeView.ColorType.AbsoluteBlack
        ),
        AbsoluteWhite(
            textColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
            operationTimeViewColorType = OperationTimeView.ColorType.AbsoluteWhite
        ),
    }

    companion object {
        /**
         * This is the fallback used until the first type arrives: a profile with a null name and
         * avatar, which makes the name text show ResUtils.getUnknown.
         */
        private val DefaultType: Type.Default =
            Type.Default(
                channelProfile = object: ProfileEntity {
                    override val name: String? = null
                    override val avatarUrl: String? = null
                }
            )
    }

    private var operationTimeViewState: OperationTimeView.State =
        OperationTimeView.State.ShowingOperationTime

    private var type: Type =
        DefaultType

    override fun initBinding(): ChViewChannelNameBinding {
        return ChViewChannelNameBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun resolveTheme() {
        // Copying the mutable property into a local lets each branch smart-cast it to its Type
        // subclass.
        when (val currentType = type) {
            is Type.Default -> {
                // In each branch exactly one of the two layouts is visible, and the other is GONE
                // so it takes no space.
                binding.chLayoutDefaultType.visibility = View.VISIBLE
                binding.chLayoutEmptyCoverAreaType.visibility = View.GONE

                binding.chAvatarDefaultTypeChannelProfile.set(currentType.channelProfile)

                binding.chTextDefaultTypeChannelName.text =
                    currentType.channelProfile?.name ?: ResUtils.getUnknown(context)

                binding.chButtonDefaultTypeShowOperationTime.setColorType(
                    OperationTimeView.ColorType.Semantic)
                binding.chButtonDefaultTypeShowOperationTime.setState(
                    operationTimeViewState)
            }

            is Type.EmptyCoverArea -> {
                binding.chLayoutDefaultType.visibility = View.GONE
                binding.chLayoutEmptyCoverAreaType.visibility = View.VISIBLE

                binding.chTextEmptyCoverAreaTypeChannelName.setTextColor(
                    currentType.themeColor.textColorSpec
                )
                binding.chTextEmptyCoverAreaTypeChannelName.text =
                    currentType.channelName

                binding.chButtonEmptyCoverAreaTypeShowOperationTime.setColorType(
                    currentType.themeColor.operationTimeViewColorType)
                binding.chButtonEmptyCoverAreaTypeShowOperationTime.setState(
                    operationTimeViewState)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        ChannelSelectorKt.bindOperationTimeViewState {
            operationTimeViewState = it

            resolveTheme()
        }.bind(this)

        ChannelSelectorKt.bindChannelNameViewType {
            type = it

            resolveTheme()
        }.bind(this)

        // Both buttons get the operation times whichever layout is visible, so switching type
        // later needs no new push.
        ChannelSelectorKt.bindOperationTimes { timezone, operationTimes ->
            binding.chButtonDefaultTypeShowOperationTime.setOperationTimes(timezone, operationTimes)
            binding.chButtonEmptyCoverAreaTypeShowOperationTime.setOperationTimes(timezone, operationTimes)
        }.bind(this)

        // Renders the current fields once, even if no binding callback has run yet.
        resolveTheme()
    }
}
