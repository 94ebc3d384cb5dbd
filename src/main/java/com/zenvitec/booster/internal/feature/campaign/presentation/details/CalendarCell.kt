/*
 * A square calendar day cell with two separate kinds of calls: setSize scales the cell, the icon
 * and both text sizes from one pixel edge, while bindCalendarDate, bindText or bindCalendarHeader
 * set the day text and its color. The highlight, icon and bottom-text methods then layer marks on
 * top. Text colors are resolved once at construction, and the image loader is injected in init, so
 * addIcon can rely on it. Later calls win; for example, highlightBackground after bindCalendarDate
 * replaces the day text color.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R as AppResources
import com.zenvitec.booster.databinding.BstItemCalendarCellBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import androidx.core.content.ContextCompat as ContextColors
import javax.inject.Inject

internal class CalendarCell @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the cell layout becomes a child of this view.
     */
    private val binding = BstItemCalendarCellBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true,
    )

    private val overlayTextColor: Int
    private val disabledTextColor: Int
    private val defaultTextColor: Int
    private val supportiveTextColor: Int

    @Inject
    internal lateinit var imageLoader: ImageLoader

    init {
        overlayTextColor = ContextColors.getColor(context, AppResources.color.bst_text_overlay)
        disabledTextColor = ContextColors.getColor(context, AppResources.color.bst_text_disabled)
        defaultTextColor = ContextColors.getColor(context, AppResources.color.bst_text_default)
        supportiveTextColor = ContextColors.getColor(context, AppResources.color.bst_text_supportive)

        // Must run before addIcon, which reads the lateinit imageLoader.
        WelveVia.welveViaComponent.inject(this)
        // The highlight methods cast this background to GradientDrawable, so this resource must
        // stay a shape drawable.
        binding.cellLayout.setBackgroundResource(AppResources.drawable.bst_shape_rect_border)
    }

    fun setSize(size: Int) {
        binding.cellLayout.layoutParams = LinearLayout.LayoutParams(
            size,
            size,
        )
        // For size 60 px the icon is 60 / 1.5 = 40 px, the day text 60 / 2.5 = 24 px and the
        // bottom text 60 / 4 = 15 px; the icon size is truncated to an Int.
        val iconSize = (size / ICON_RATIO).toInt()
        val iconLayoutParams = binding.highlightIconImageView.layoutParams
        iconLayoutParams.height = iconSize
        iconLayoutParams.width = iconSize
        binding.highlightIconImageView.layoutParams = iconLayoutParams
        binding.dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size / DATE_FONT_SIZE_RATION)
        binding.bottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size / BOTTOM_FONT_SIZE_RATION)
    }

    fun highlightStroke(color: Int) {
        (binding.cellLayout.background as GradientDrawable).apply {
            // mutate gives this cell its own drawable state, so recoloring does not reach other
            // views that share the same resource.
            mutate()
            setStroke(STROKE_WIDTH, color)
        }
        binding.dayTextView.setTextColor(color)
    }

    fun highlightBackground(color: Int) {
        (binding.cellLayout.background as GradientDrawable).apply {
            mutate()
            setColor(color)
        }
        binding.dayTextView.setTextColor(overlayTextColor)
    }

    fun addIcon(highlightIconUrl: String?) {
        binding.highlightIconImageView.visibility = View.VISIBLE
        // The icon takes the place of the day number, and a null or empty URL falls back to the
        // local point drawable.
        binding.dayTextView.visibility = View.GONE
        if (highlightIconUrl.isNullOrEmpty()) {
            binding.highlightIconImageView.setImageResource(AppResources.drawable.bst_ic_point)
        } else {
            imageLoader.loadImage(binding.highlightIconImageView, highlightIconUrl)
        }
    }

    fun addBottomText(text: String, textColor: Int) {
        binding.bottomTextView.text = text
        binding.bottomTextView.setTextColor(textColor)
    }

    fun bindCalendarDate(calendarDate: CalendarDate, startDate: CalendarDate, endDate: CalendarDate?) {
        binding.dayTextView.text = calendarDate.day.toString()
        // The date turns grey when it is after the end date or before the start date; a null end
        // date leaves only the start bound.
        if (endDate?.let { calendarDate.isAfterOf(it) } == true || calendarDate.isBeforeOf(startDate)) {
            binding.dayTextView.setTextColor(disabledTextColor)
        } else {
            binding.dayTextView.setTextColor(defaultTextColor)
        }
    }

    fun bindText(text: String) {
        binding.dayTextView.text = text
        binding.dayTextView.setTextColor(disabledTextColor)
    }

    fun bindCalendarHeader() {
        binding.dayTextView.setTextColor(supportiveTextColor)
    }

    companion object {
        private const val BOTTOM_FONT_SIZE_RATION = 4f
        private const val DATE_FONT_SIZE_RATION = 2.5f
        internal const val STROKE_WIDTH = 3
        private const val ICON_RATIO = 1.5
    }
}
