/*
 * Shows a text between two optional images, set once from XML attributes, and acts as a checkable
 * control. Checked state lives in a field and is added to the drawable state as both activated and
 * checked, so state-list drawables follow it. setChecked and setEnabled call refreshViews only
 * when the value actually changes.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import app.ui.binding.ImageTextBinding2
import show.grip.R.styleable as Styleables
import show.grip.R

class ImageTextButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), Checkable {
    private val viewBinding: ImageTextBinding2

    private var checkedState: Boolean = false
    /**
     * Last enabled value seen by isEnabled or setEnabled; setEnabled compares against it to decide
     * whether to refresh.
     */
    private var enabledState: Boolean = false

    init {
        gravity = Gravity.CENTER

        // Inflating with this as root attaches the layout's views as children, which bind then
        // looks up, so this order is required.
        LayoutInflater.from(context).inflate(R.layout.include_image_text, this)
        viewBinding = ImageTextBinding2.bind(this)

        // Attributes are read by position: indexes 0 to 4 are used as left drawable, right
        // drawable, text, text color and text size.
        val styleables = context.obtainStyledAttributes(attrs, Styleables.ImageTextButton)
        val drawableLeft = styleables.getDrawable(0)
        val drawableRight = styleables.getDrawable(1)
        val text = styleables.getString(2)
        val textColor = styleables.getColorStateList(3)
        val textSize =  styleables.getDimension(4, 0f)
        styleables.recycle()

        setDrawableLeft(drawableLeft)
        setDrawableRight(drawableRight)
        viewBinding.nameText.text = text
        textColor?.let(viewBinding.nameText::setTextColor)
        // Zero means no size was given, keeping the layout's size; the value is already in pixels,
        // so a 14sp size read as 28f at a scale of 2 is set as 28px, not scaled again.
        if (textSize != 0f) viewBinding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    override fun isEnabled(): Boolean {
        // Caches the result so setEnabled can compare against the last known value.
        return super.isEnabled().also { output -> enabledState = output }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved because two states are merged when checked, and merging
        // needs that free space.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (checkedState) mergeDrawableStates(drawableState, activatedCheckedStates)
        return drawableState
    }

    override fun isChecked(): Boolean {
        return checkedState
    }

    override fun setChecked(checked: Boolean) {
        if (checkedState != checked) {
            checkedState = checked
            refreshViews()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabledState != enabled) {
            enabledState = enabled
            refreshViews()
        }
    }

    /**
     * Goes through the setter, so the change-only refresh rule also applies here.
     */
    override fun toggle() {
        isChecked = !isChecked
    }

    fun setText(@StringRes resId: Int) {
        viewBinding.nameText.setText(resId)
    }

    fun setText(text: String) {
        viewBinding.nameText.text = text
    }

    /**
     * Rebuilding the drawable state calls onCreateDrawableState again, so a new checkedState takes
     * effect.
     */
    fun refreshViews() {
        invalidate()
        viewBinding.thumbnail.requestLayout()
        viewBinding.badge.requestLayout()
        refreshDrawableState()
    }

    private fun setDrawableLeft(@DrawableRes resId: Int) {
        if (resId != Resources.ID_NULL) {
            viewBinding.thumbnail.setImageResource(resId)
        } else {
            viewBinding.thumbnail.visibility = View.GONE
        }
    }

    private fun setDrawableRight(@DrawableRes resId: Int) {
        if (resId != Resources.ID_NULL) {
            viewBinding.badge.setImageResource(resId)
        } else {
            viewBinding.badge.visibility = View.GONE
        }
    }

    /**
     * A null drawable hides the image view with GONE, so it takes no space in the row.
     */
    private fun setDrawableLeft(drawable: Drawable?) {
        if (drawable != null) {
            viewBinding.thumbnail.setImageDrawable(drawable)
        } else {
            viewBinding.thumbnail.visibility = View.GONE
        }
    }

    private fun setDrawableRight(drawable: Drawable?) {
        if (drawable != null) {
            viewBinding.badge.setImageDrawable(drawable)
        } else {
            viewBinding.badge.visibility = View.GONE
        }
    }

    companion object {
        private val activatedCheckedStates = intArrayOf(android.R.attr.state_activated, android.R.attr.state_checked)
    }
}
