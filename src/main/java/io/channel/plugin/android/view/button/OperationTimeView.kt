/*
 * A tappable row that shows operation-time status as an icon, a translated label and, in one
 * state, a right chevron. ColorType picks the palette and State picks the icon and text.
 * setColorType and setState each store their value and then redraw everything through
 * resolveTheme. setOperationTimes installs a click handler that opens a bottom sheet listing the
 * given times. The sheet opens only while the state is ShowingOperationTime, which is also the
 * only state in which the row is enabled.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChComponentOperationTimeBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.bottomsheet.operation.ChOperationTimesBottomSheet
import io.channel.plugin.android.view.bottomsheet.operation.OperationTime

internal class OperationTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChComponentOperationTimeBinding>(context, attrs, defStyleAttr) {
    /**
     * backgroundColor is a color resource id rather than a ColorSpec; resolveTheme turns it into a
     * state color list with getThemedStateColorList.
     */
    enum class ColorType(
        val leftIconColor: ColorSpec,
        val rightIconColor: ColorSpec,
        val textColor: ColorSpec,
        val backgroundColor: Int
    ) {
        AbsoluteWhite(
            leftIconColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_light),
            rightIconColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_light),
            textColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_normal),
            backgroundColor = R.color.ch_operation_time_absolute_light_background_selector
        ),
        AbsoluteBlack(
            leftIconColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_lighter),
            rightIconColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_light),
            textColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_light),
            backgroundColor = R.color.ch_operation_time_absolute_dark_background_selector
        ),
        Semantic(
            leftIconColor = ColorSpec.Semantic(R.color.ch_txt_black_dark),
            rightIconColor = ColorSpec.Semantic(R.color.ch_txt_black_darker),
            textColor = ColorSpec.Semantic(R.color.ch_txt_black_darker),
            backgroundColor = R.color.ch_operation_time_semantic_background_selector
        )
    }

    /**
     * For ShowingOperationTime, the icon appears as the right-hand chevron. For Operate24Hours and
     * Away, it appears on the left and the right image is hidden.
     */
    enum class State(
        val iconResource: Int,
        val translationKey: String
    ) {
        ShowingOperationTime(
            iconResource = R.drawable.ch_icon_chevron_small_right,
            translationKey = "ch.chat.expect_response_delay.out_of_working.detail"
        ),
        Operate24Hours(
            iconResource = R.drawable.ch_icon_lightning_filled,
            translationKey = "ch.working_time.always_open"
        ),
        Away(
            iconResource = R.drawable.ch_icon_breaktime,
            translationKey = "ch.working_time.out_of_office"
        )
    }

    /**
     * These defaults are not drawn at construction, because resolveTheme runs only from
     * setColorType or setState; until one of them is called, the layout's own styling shows.
     */
    private var colorType: ColorType = ColorType.Semantic
    private var state: State = State.ShowingOperationTime

    override fun initBinding(): ChComponentOperationTimeBinding {
        return ChComponentOperationTimeBinding.inflate(LayoutInflater.from(context),
            this,
            true)
    }

    private fun resolveTheme() = binding.run {
        // Only ShowingOperationTime enables the root, so the background state list can show its
        // disabled color in the other two states.
        root.isEnabled = state == State.ShowingOperationTime

        chButtonOperationBackground.setCardBackgroundColor(
            getThemedStateColorList(this@OperationTimeView, colorType.backgroundColor)
        )
        chImageOperationState.setTint(colorType.leftIconColor)
        chTextOperationState.setTextColor(colorType.textColor)
        chImageRightArrow.setTint(colorType.rightIconColor)

        // The two image views split the state's single icon. For example, Away puts the breaktime
        // icon on the left and hides the right image, while ShowingOperationTime hides the left
        // image and shows the chevron.
        chImageRightArrow.run {
            if (state == State.ShowingOperationTime) {
                visibility = VISIBLE
                setImageResource(state.iconResource)
            } else visibility = GONE
        }
        chImageOperationState.run {
            if (state != State.ShowingOperationTime) {
                visibility = VISIBLE
                setImageResource(state.iconResource)
            } else visibility = GONE
        }

        // The label comes from the state's translation key, so it changes together with the icon.
        chTextOperationState.setTextKey(state.translationKey)
    }

    fun setColorType(colorType: ColorType) {
        this.colorType = colorType
        resolveTheme()
    }

    /**
     * Replaces any earlier root click listener and captures timeZone and the list. The state is
     * checked at click time, so a later setState still decides whether a tap opens the sheet.
     */
    fun setOperationTimes(timeZone: String, operationTimes: List<OperationTime>) {
        binding.root.setOnClickListener {
            if(state == State.ShowingOperationTime) {
                val sheet = ChOperationTimesBottomSheet(
                    this.context,
                    timeZone,
                    operationTimes
                )
                sheet.show()
            }
        }
    }

    fun setState(state: State) {
        // Stored before the redraw, because resolveTheme reads the field.
        this.state = state
        resolveTheme()
    }
}
