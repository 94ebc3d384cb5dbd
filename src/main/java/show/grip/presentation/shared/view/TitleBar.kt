/*
 * Provides a custom title bar that inflates a binding, adds its root as the only child, and
 * exposes setters for the title, logo, and up to four icon buttons with optional counters. XML
 * attributes are read once at construction and routed through the same setters that callers use
 * later. Each child's click is forwarded to a matching listener property, read at click time. The
 * view also applies the system-bar top inset as its own top margin, and saves and restores the top
 * margin of the player layout across state restoration.
 */
package show.grip.presentation.shared.view

import app.ui.binding.PlayerControlsBinding4
import app.ui.callbacks.ImageViewRequestListener
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import androidx.core.content.ContextCompat as ContextColors
import app.common2.DensityUtils
import app.common2.setOnClick
import show.grip.R

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins

import com.bumptech.glide.Glide

class TitleBar constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_FLAGS) {
    /**
     * DEFAULT_FLAGS is passed as the third constructor argument, the default style attribute, so
     * no theme style is applied.
     */
    companion object {
        const val DEFAULT_FLAGS = 0

        /** Set an image resource and fall back to the given visibility if the resource is zero.  */
        @JvmStatic
        fun setImageResourceAndVisibility(
            imageButton: ImageView, resId: Int, defaultVisibility: Int
        ) {
            // A zero resId clears the image, and the fallback visibility is then applied instead
            // of VISIBLE.
            imageButton.setImageResource(resId)
            imageButton.visibility = if (resId != 0) View.VISIBLE else defaultVisibility
        }
    }

    // The container view of the title bar.
    private val viewBinding: PlayerControlsBinding4 =
        PlayerControlsBinding4.inflate(LayoutInflater.from(context), this, false)

    /**
     * Each listener may be set, replaced or cleared at any time after construction, because the
     * click handlers in init read these properties only when a click happens.
     */
    var leftButtonClickListener: OnClickListener? = null
    var rightButtonClickListener: OnClickListener? = null
    var right2ButtonClickListener: OnClickListener? = null
    var right3ButtonClickListener: OnClickListener? = null
    var titleClickListener: OnClickListener? = null

    /**
     * The drawable overloads hide the left and right buttons with INVISIBLE, so their layout space
     * is kept, but hide right2 and right3 with GONE.
     */
    fun setLeftDrawable(drawable: Drawable?) {
        with(viewBinding.leftButton) {
            setImageDrawable(drawable)
            isInvisible = drawable == null
        }
    }

    fun setRight2Drawable(drawable: Drawable?) {
        with(viewBinding.right2Button) {
            setImageDrawable(drawable)
            visibility = if (drawable != null) View.VISIBLE else GONE
            // The first divider copies the button's visibility, so it is shown or removed together
            // with right2.
            viewBinding.firstDivider.visibility = visibility
        }
    }

    fun setRight3Drawable(drawable: Drawable?) {
        with(viewBinding.right3Button) {
            setImageDrawable(drawable)
            visibility = if (drawable != null) View.VISIBLE else GONE
            // The second divider follows right3 in the same way.
            viewBinding.secondDivider.visibility = visibility
        }
    }

    fun setRightDrawable(drawable: Drawable?) {
        with(viewBinding.rightButton) {
            setImageDrawable(drawable)
            isInvisible = drawable == null
        }
    }

    /**
     * Only the right slot is replaced; the existing left, top and bottom drawables are passed
     * back, in the order left, top, right, bottom, so they are kept.
     */
    fun setTitleDrawableRight(drawable: Drawable?) {
        val compoundDrawables =
            viewBinding.titleTextView.compoundDrawables
        viewBinding.titleTextView
            .setCompoundDrawablesWithIntrinsicBounds(
                compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3]
            )
    }

    fun setTitleText(text: CharSequence?) {
        viewBinding.titleTextView.text = text
    }

    fun setTitleText(@StringRes resId: Int) {
        // Resolves the string before delegating; an invalid id throws from the resource lookup.
        setTitleText(context.resources.getString(resId))
    }

    // Set a drawable to the leftButton ImageButton.
    fun setLeftDrawable(@DrawableRes resId: Int) {
        setImageResourceAndVisibility(
            viewBinding.leftButton, resId, View.INVISIBLE
        )
    }

    // Set a drawable to the rightButton ImageButton.
    fun setRightDrawable(@DrawableRes resId: Int) {
        setImageResourceAndVisibility(
            viewBinding.rightButton, resId, View.INVISIBLE
        )
    }

    /**
     * The resource overloads follow the same visibility rules as the drawable overloads, including
     * the divider syncing for right2 and right3.
     */
    fun setRight2Drawable(@DrawableRes resId: Int) {
        setImageResourceAndVisibility(
            viewBinding.right2Button, resId, View.GONE
        )
        viewBinding.firstDivider.visibility = viewBinding.right2Button.visibility
    }

    fun setRight3Drawable(@DrawableRes resId: Int) {
        setImageResourceAndVisibility(
            viewBinding.right3Button, resId, View.GONE
        )
        viewBinding.secondDivider.visibility = viewBinding.right3Button.visibility
    }

    fun setTitleDrawableRight(@DrawableRes resId: Int) {
        setTitleDrawableRight(ContextColors.getDrawable(context, resId))
    }

    /**
     * Any state that is not a SavedState goes straight to the superclass and leaves the margin
     * alone.
     */
    public override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)

            return
        }

        super.onRestoreInstanceState(state.getSuperState())

        // Only the top margin is restored; the left, right and bottom margins are reset to 0.
        findViewById<View>(R.id.player_layout).updateLayoutParams<FrameLayout.LayoutParams> {
            setMargins(0, state.topMargin, 0, 0)
        }
    }

    public override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        // If the layout params carry no margins, 0 is saved.
        savedState.topMargin =
            (findViewById<View>(R.id.player_layout).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0
        return savedState
    }

    class SavedState : BaseSavedState {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                // The top margin is read after the superclass fields, matching the order in which
                // writeToParcel writes it.
                override fun createFromParcel(source: Parcel): SavedState =
                    SavedState(source).apply { topMargin = source.readInt() }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        var topMargin = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(topMargin)
        }

        constructor(source: Parcel) : super(source)

        constructor(superState: Parcelable?) : super(superState)
    }

    fun setBackgroundAlpha(value: Float) {
        // Maps 0..1 to 0..255, so 0.5 gives 127. If there is no background, nothing happens.
        background?.alpha = (255 * value).toInt()
    }

    fun setLogoDrawable(@DrawableRes resId: Int) {
        setImageResourceAndVisibility(viewBinding.logoImageView, resId, View.GONE)
    }

    fun setLogoImageUrl(imageUrl: String?) {
        // Int.MIN_VALUE is Glide's original-size value, so only the height is fixed at 46 dp
        // converted to pixels. The same resource is shown while loading and on failure, and the
        // listener receives the request result for the logo view.
        Glide.with(viewBinding.logoImageView)
            .load(imageUrl)
            .override(Int.MIN_VALUE, DensityUtils.dpToPx(46))
            .placeholder(2131231966)
            .error(2131231966)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(ImageViewRequestListener(viewBinding.logoImageView))
            .into(viewBinding.logoImageView)
    }

    /**
     * The counters hide at zero or below and show otherwise; for example, 3 shows "3".
     */
    fun setRight2Count(count: Long) {
        viewBinding.right2Count.text = count.toString()
        viewBinding.right2Count.isVisible = count > 0
    }

    /**
     * Unlike the drawable setters, this only changes visibility and leaves the image as it is. The
     * divider still follows the button.
     */
    fun setRight2DrawableVisibility(visibility: Int) {
        viewBinding.right2Button.visibility = visibility
        viewBinding.firstDivider.visibility = viewBinding.right2Button.visibility
    }

    fun setRight3Count(count: Long) {
        viewBinding.right3Count.text = count.toString()
        viewBinding.right3Count.isVisible = count > 0
    }

    fun setRight3DrawableVisibility(visibility: Int) {
        viewBinding.right3Button.visibility = visibility
        viewBinding.secondDivider.visibility = viewBinding.right3Button.visibility
    }

    fun setRightCount(count: Long) {
        viewBinding.rightCount.text = count.toString()
        viewBinding.rightCount.isVisible = count > 0
    }

    /**
     * An alpha of 0 removes the title with GONE rather than just drawing it transparent; any
     * positive alpha shows it again.
     */
    fun setTitleAlpha(alpha: Float) {
        viewBinding.titleTextView.alpha = alpha
        viewBinding.titleTextView.isVisible = alpha > 0
    }

    fun setTitleSize(size: Float) {
        // The size is taken in raw pixels, matching the pixel size read from attributes in init.
        viewBinding.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        viewBinding.titleTextView.setTextColor(color)
    }

    /**
     * Title and logo are shown and hidden together.
     */
    fun setTitleVisible(visible: Boolean) {
        viewBinding.titleTextView.isVisible = visible
        viewBinding.logoImageView.isVisible = visible
    }

    init {
        // viewBinding is initialised before this block because it is declared above it, and was
        // inflated without being attached, so it is added here.
        addView(viewBinding.root)

        val a =
            context.obtainStyledAttributes(attrs, R.styleable.titleBarAttrs, 0, 0)
        // Indices into the title bar's styleable attributes.
        val title = a.getString(4)
        val titleDrawableEnd = a.getDrawable(6)
        val titleTextColor = a.getColorStateList(5)
        val titleTextSize =
            a.getDimensionPixelSize(7, -1)
        val leftDrawable = a.getDrawable(0)
        val rightDrawable = a.getDrawable(3)
        val right2Drawable = a.getDrawable(1)
        val right3Drawable = a.getDrawable(2)
        // Every attribute is copied into a local before recycling, because the TypedArray must not
        // be read after recycle.
        a.recycle()

        setTitleText(title)

        if (titleTextSize != -1) {
            setTitleSize(titleTextSize.toFloat())
        }

        setTitleDrawableRight(titleDrawableEnd)

        // The top system-bar inset becomes this view's top margin, so the bar sits below the
        // status bar. The cast requires the parent to supply margin layout params. The insets are
        // returned unconsumed, so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(this) { v: View, insets: WindowInsetsCompat ->
            val statusTop = insets
                .getInsets(WindowInsetsCompat.Type.systemBars()).top
            val params = v.layoutParams as MarginLayoutParams
            params.updateMargins(
                top = statusTop
            )
            // Reassigning the params makes the margin change take effect.
            v.layoutParams = params
            insets
        }
        // A missing color leaves the text color from the inflated layout.
        if (titleTextColor != null) {
            viewBinding.titleTextView.setTextColor(titleTextColor)
        }

        // A null drawable from a missing attribute hides the button, so unset buttons start
        // hidden.
        setLeftDrawable(leftDrawable)
        setRightDrawable(rightDrawable)
        setRight2Drawable(right2Drawable)
        setRight3Drawable(right3Drawable)

        // Title and logo share titleClickListener; the view passed to it tells the listener which
        // one was clicked.
        viewBinding.titleTextView.setOnClick {
            titleClickListener?.onClick(viewBinding.titleTextView)
        }
        viewBinding.logoImageView.setOnClick {
            titleClickListener?.onClick(viewBinding.logoImageView)
        }
        viewBinding.leftButton.setOnClick {
            leftButtonClickListener?.onClick(viewBinding.leftButton)
        }
        viewBinding.rightButton.setOnClick {
            rightButtonClickListener?.onClick(viewBinding.rightButton)
        }
        viewBinding.right2Button.setOnClick {
            right2ButtonClickListener?.onClick(viewBinding.right2Button)
        }
        viewBinding.right3Button.setOnClick {
            right3ButtonClickListener?.onClick(viewBinding.right3Button)
        }
        // mutate gives this view its own ColorDrawable, so changes made by setBackgroundAlpha do
        // not alter other views that share the same drawable state.
        if (background is ColorDrawable) {
            background = background.mutate()
        }
    }
}
