/*
 * Shows either a gradient chat-start button or an out-of-operation button in the same place. The
 * init block applies text size, padding, corner radius and text key from the ch_ncb_ attributes to
 * both buttons alike, so switching between them keeps the same shape. On attach, colors come from
 * ColorSelector, or from fixed preview colors in the layout editor, and the state is reset to
 * Active. Callers then switch with setState, usually with a value built by State.create. A click
 * listener set on this view is passed on to both inner buttons.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewNewChatButtonBinding
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.color.ChatStartButtonColorSet
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.util.DimenUtils
import io.channel.plugin.android.util.TimeUtils

internal class NewChatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): BaseView<ChViewNewChatButtonBinding>(context, attrs, defStyleAttr) {
    init {
        // Uses the theme so attribute values that refer to theme attributes resolve; the finally
        // block recycles the array even if reading a value throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NewChatButton,
            0, 0
        ).apply {
            try {
                // The 15sp default is converted to pixels here, and the size is then set with
                // COMPLEX_UNIT_PX so it is not scaled a second time as sp.
                val textSize = getDimensionPixelSize(
                    R.styleable.NewChatButton_ch_ncb_textSize,
                    DimenUtils.spToPx(context, 15)
                )
                binding.chTextNewChatButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                binding.chTextOutOfOperation.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

                // Both paddings default to 0. For example, horizontalPadding 12 and
                // verticalPadding 8 give padding of (12, 8, 12, 8) on both buttons.
                val horizontalPadding = getDimensionPixelSize(
                    R.styleable.NewChatButton_ch_ncb_horizontalPadding,
                    0
                )
                val verticalPadding = getDimensionPixelSize(
                    R.styleable.NewChatButton_ch_ncb_verticalPadding,
                    0
                )
                binding.chLayoutChatStartButton.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
                binding.chButtonOutOfOperationButton.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )

                // Read in whole pixels but applied to both cards as a float radius, with a default
                // of 0 giving square corners.
                val radius = getDimensionPixelSize(
                    R.styleable.NewChatButton_ch_ncb_borderRadius,
                    0
                )
                binding.chCardChatStartButton.radius = radius.toFloat()
                binding.chLayoutOutOfOperationButton.radius = radius.toFloat()

                // TypedArray.getString returns null when the attribute is absent, and that null is
                // passed on to setTextKey unchanged.
                binding.chTextNewChatButton.setTextKey(getString(R.styleable.NewChatButton_ch_ncb_textKey))
            } finally {
                recycle()
            }
        }
    }

    override fun initBinding(): ChViewNewChatButtonBinding {
        return ChViewNewChatButtonBinding.inflate(LayoutInflater.from(context),
            this,
            true)
    }

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    /**
     * Runs on every attach, so any OutOfOperation state set while detached is replaced by Active
     * here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor preview, fixed colors stand in for ColorSelector so the gradient
        // and tint can be rendered.
        if (isInEditMode) binding.run {
            chTextNewChatButton.setTextColor(ColorSpec.Argb(Color.parseColor("#FFABBFFA")))
            chImageNewChatButtonIcon.setTint(ColorSpec.Argb(Color.parseColor("#FFABBFFA")))
            chLayoutChatStartButton.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    getThemedColor(this@NewChatButton, ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark)),
                    getThemedColor(this@NewChatButton, ColorSpec.Argb(Color.parseColor("#FFABBFFA")))
                )
            )
        } else {
            // Each color set the selector delivers rebuilds the background as a left-to-right
            // gradient from backColor to gradientColor. The text color also tints the icon. The
            // returned binding is attached to this view through bind(this).
            ColorSelector.bindNewChatButtonColor { colorSet: ChatStartButtonColorSet ->
                binding.run {
                    chTextNewChatButton.setTextColor(colorSet.textColor)
                    chImageNewChatButtonIcon.setTint(colorSet.textColor)
                    chLayoutChatStartButton.background = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            getThemedColor(this@NewChatButton, colorSet.backColor),
                            getThemedColor(this@NewChatButton, colorSet.gradientColor)
                        )
                    )
                }
            }.bind(this)
        }

        // Runs after the colors are set up on both branches, so the chat-start card is the one
        // visible after attach.
        setState(State.Active)
    }

    /**
     * The listener goes to the two inner buttons rather than to this view, so whichever button is
     * visible reacts; passing null clears it on both.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        binding.run {
            chCardChatStartButton.setOnClickListener(onClickListener)
            chButtonOutOfOperationButton.setOnClickListener(onClickListener)
        }
    }

    /**
     * Each state makes exactly one of the two buttons visible and hides the other with GONE, so
     * the hidden one takes no space.
     */
    fun setState(state: State) {
        when (state) {
            is State.Active -> {
                binding.run {
                    chCardChatStartButton.visibility = View.VISIBLE
                    chLayoutOutOfOperationButton.visibility = View.GONE
                }
            }
            is State.OutOfOperation -> {
                binding.run {
                    chCardChatStartButton.visibility = View.GONE
                    chLayoutOutOfOperationButton.visibility = View.VISIBLE

                    // The icon comes from the OutOfOperation subclass: the error icon for Disabled
                    // and the breaktime icon for NextOperationTime.
                    chImageOutOfOperationIcon.setImageResource(state.iconResId)
                    chTextOutOfOperation.text = when (state) {
                        is State.OutOfOperation.NextOperationTime -> {
                            // The time is formatted with the stored language, cast to Language.
                            // The device's 12/24-hour setting decides the clock style.
                            val settings = SettingsStore.get()
                            val language = settings.language.get() as Language
                            val formattedTime = TimeUtils.formatOperationTime(
                                context,
                                language,
                                DateFormat.is24HourFormat(context),
                                state.nextOperatingAt
                            )
                            formattedTime
                        }
                        is State.OutOfOperation.Disabled -> {
                            // Disabled shows no time, only the translated out-of-office text.
                            translate("ch.response_status.out_of_office", context)
                        }
                    }
                }
            }
        }
    }

    sealed interface State {
        /**
         * shows the chat start button
         */
        object Active: State

        /**
         * shows the out of operation button instead of the chat start button
         */
        sealed class OutOfOperation(val iconResId: Int): State {
            /**
             * show with chat error icon and out of office text
             */
            object Disabled: OutOfOperation(R.drawable.ch_icon_chat_error)

            /**
             * show with breaktime icon and next operates_at time
             */
            class NextOperationTime(val nextOperatingAt: Long): OutOfOperation(R.drawable.ch_icon_breaktime)
        }

        companion object {
            /**
             * When isActive is true, the time is ignored and the result is Active. For example,
             * create(false, 5000L) gives NextOperationTime(5000L), and create(false, null) gives
             * Disabled.
             */
            fun create(isActive: Boolean, nextOperatingAt: Long?): State {
                return if (isActive) {
                    Active
                } else {
                    nextOperatingAt?.let { OutOfOperation.NextOperationTime(it) }
                        ?: OutOfOperation.Disabled
                }
            }
        }
    }
}
