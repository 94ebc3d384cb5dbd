/*
 * A round cancel button whose icon tint, card background and elevation come from one of three
 * preset types. The type is read from the ch_cb_buttonType XML attribute in the init block, or
 * replaced later through setType. Either path stores the type and then applies it through
 * resolveTheme.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChComponentCancelButtonBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec

internal class CancelButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChComponentCancelButtonBinding>(context, attrs, defStyleAttr) {
    /**
     * Has no initializer, so the init block must assign it before resolveTheme reads it.
     */
    private var type: Type

    enum class Type(
        val id: Int,
        val buttonIconColor: ColorSpec,
        val buttonBackgroundColor: ColorSpec,
    ) {
        Dark(
            id = 0,
            buttonIconColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
            buttonBackgroundColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_lighter)
        ),
        Floating(
            id = 1,
            buttonIconColor = ColorSpec.Semantic(R.color.ch_txt_black_dark),
            buttonBackgroundColor = ColorSpec.Semantic(R.color.ch_bg_white_high),
        ),
        Light(
            id = 2,
            buttonIconColor = ColorSpec.Semantic(R.color.ch_txt_black_dark),
            buttonBackgroundColor = ColorSpec.Semantic(R.color.ch_bg_black_lighter),
        );

        companion object {
            /**
             * Returns the constant whose id matches; any id with no match, such as 5, falls back
             * to Dark instead of failing.
             */
            fun find(id: Int): Type {
                return values().find { it.id == id } ?: Dark
            }
        }
    }

    init {
        // Lets children draw into the padding area, which leaves room for the card's shadow when
        // the Floating type gives it elevation.
        clipToPadding = false

        context.obtainStyledAttributes(
            attrs, R.styleable.CancelButton, 0, 0
        ).apply {
            // A missing attribute yields Dark's id 0, and an id outside 0 to 2 also ends as Dark
            // through find.
            type = Type.find(getInt(R.styleable.CancelButton_ch_cb_buttonType, Type.Dark.id))
            recycle()
        }

        resolveTheme()
    }

    override fun initBinding(): ChComponentCancelButtonBinding {
        return ChComponentCancelButtonBinding.inflate(LayoutInflater.from(context),
            this,
            true)
    }

    /**
     * Only Floating gets a card elevation of 6f; Dark and Light stay flat at 0f. Both colors come
     * straight from the current type.
     */
    fun resolveTheme() = binding.run {
        val elevation = when(type) {
            Type.Floating -> 6f
            else -> 0f
        }

        chViewButtonBackground.cardElevation = elevation
        chViewButtonBackground.setCardBackgroundColor(type.buttonBackgroundColor)
        chImageButtonIcon.setTint(type.buttonIconColor)
    }

    fun setType(type: Type) {
        // Assigned before resolveTheme, because resolveTheme reads the field rather than the
        // argument.
        this.type = type
        resolveTheme()
    }
}
