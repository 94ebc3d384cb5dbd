/*
 * Shows one text in two inflated TextViews and two underlined buttons labelled from R.string.more
 * and R.string.copy, and applyExpandState decides which of them are visible. expandedTextView is
 * the line-limited one, and shrinkedTextView is the other. Every measure and layout pass asks
 * whether expandedTextView is ellipsized and applies the state again, so the buttons follow how
 * the text really fits. Button clicks move between the two expanded modes. The expanded and
 * collapsible flags survive instance-state save and restore through SavedState, and the text,
 * color, link and movement setters write to both text views so they stay in step.
 */
package co.dalleno.common.ui.widget

import show.grip.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.common2.isEllipsized
import databinding.ExpandableTextViewBinding
import androidx.core.content.ContextCompat as ContextColors
import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.MovementMethod
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * 특정 크기 이상을 넘는 텍스트를 축약 표시하는 뷰
 */
class ExpandableTextView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, DEFAULT_FLAGS) {
    /**
     * True while one of the expanded modes chosen by applyExpandState is showing; only this class
     * can set it, and SavedState stores it as 1 or 0.
     */
    var expanded = false
        private set

    /**
     * Selects between the two expanded modes: true shows shrinkedTextView with the more button,
     * false shows expandedTextView with the copy button; while expanded is false it changes
     * nothing on screen.
     */
    var collapsible = false
        private set

    /**
     * 펼쳐질 경우 호출된다
     */
    var onExpandListener: (() -> Unit)? = null

    /**
     * 펼치기/접기 버튼 보이도록 설정
     */
    var showToggle = true

    /**
     * 펼치기 버튼이 클릭 가능 상태가 되는지 여부
     */
    var toggleClickable = true

    /**
     * Last value passed to setText, kept only so that a repeated call with an equal value skips
     * updating both views.
     */
    private var text: CharSequence? = null

    private lateinit var viewBinding: ExpandableTextViewBinding

    val eventCatch: Observable<Unit> = PublishSubject.create()

    /**
     * The binding is inflated and attached first because everything below, including the final
     * applyExpandState, touches its views. When attrs is null, no styling, click handlers or
     * button labels are set, and only the initial state is applied.
     */
    init {
        viewBinding = ExpandableTextViewBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.themeAttrs,
            )
            val copy = attributes.getString(
                R.styleable.themeAttrs_shrinkedText,
            )
            // -1f marks an absent dimension, so the size checks below leave the layout's own text
            // sizes alone when the attribute is missing.
            val textSize = attributes.getDimension(
                R.styleable.themeAttrs_textSize,
                -1f,
            )
            val copyTextSize = attributes.getDimension(
                R.styleable.themeAttrs_copyTextSize,
                -1f,
            )
            val textColor = attributes.getColor(
                R.styleable.themeAttrs_textColor,
                Color.WHITE,
            )
            // The Int.MAX_VALUE default means line limiting does not cut the text unless a count
            // is given here or later through setMaxLine.
            val maxLines = attributes.getInt(
                R.styleable.themeAttrs_ettMaxLines,
                Int.MAX_VALUE,
            )
            val copyTextColor = attributes.getColor(
                R.styleable.themeAttrs_copyTextColor,
                Color.WHITE,
            )
            val textLinks = attributes.getInt(
                R.styleable.themeAttrs_android_autoLink,
                0,
            )
            val textLinksClickable = attributes.getBoolean(
                R.styleable.themeAttrs_textLinksClickable,
                false,
            )
            val shadowDx = attributes.getFloat(
                R.styleable.themeAttrs_shadowDx,
                0f,
            )
            val shadowDy = attributes.getFloat(
                R.styleable.themeAttrs_shadowDy,
                0f,
            )
            val shadowRadius = attributes.getFloat(
                R.styleable.themeAttrs_shadowDy,
                0f,
            )
            // Color.TRANSPARENT is the int 0, which the check further down treats as no shadow.
            val shadowColor = attributes.getColor(
                R.styleable.themeAttrs_shadowColor,
                Color.TRANSPARENT,
            )
            showToggle = attributes.getBoolean(
                R.styleable.themeAttrs_showCopyToggle,
                true,
            )
            toggleClickable = attributes.getBoolean(
                R.styleable.themeAttrs_copyClickable,
                true,
            )
            // Recycled only after every value has been read into locals, which carry them into the
            // view setup below.
            attributes.recycle()
            setText(copy)
            if (textSize != -1f) {
                viewBinding.shrinkedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                viewBinding.expandedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            if (copyTextSize != -1f) {
                viewBinding.copyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, copyTextSize)
            }
            viewBinding.shrinkedTextView.setTextColor(textColor)
            viewBinding.expandedTextView.setTextColor(textColor)
            viewBinding.shrinkedTextView.setLinksClickable(textLinksClickable)
            viewBinding.expandedTextView.setLinksClickable(textLinksClickable)
            viewBinding.shrinkedTextView.setAutoLinkMask(textLinks)
            viewBinding.expandedTextView.setAutoLinkMask(textLinks)
            viewBinding.expandedTextView.setMaxLines(maxLines)
            viewBinding.toggleTextView.setTextColor(copyTextColor)
            viewBinding.copyTextView.setTextColor(copyTextColor)
            // The shadow is applied only for a nonzero color int, so an explicitly given fully
            // transparent black also counts as no shadow.
            if (shadowColor != 0) {
                viewBinding.shrinkedTextView.setShadowLayer(
                    shadowRadius,
                    shadowDx,
                    shadowDy,
                    shadowColor,
                )
                viewBinding.expandedTextView.setShadowLayer(
                    shadowRadius,
                    shadowDx,
                    shadowDy,
                    shadowColor,
                )
            }
            // Tapping more switches to expanded with collapsible false, which shows the full
            // expandedTextView plus the copy button.
            viewBinding.toggleTextView.setOnClickListener {
                applyExpandState(isExpanded = true, isCollapsible = false)
            }
            // Tapping copy switches to expanded with collapsible true, which brings back
            // shrinkedTextView and the more button and fires onExpandListener.
            viewBinding.copyTextView.setOnClickListener {
                applyExpandState(isExpanded = true, isCollapsible = true)
            }
            // The underline span runs from 0 to the label's length, so the whole label is
            // underlined.
            viewBinding.toggleTextView.text = SpannableString(context.getString(R.string.more)).apply {
                setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            viewBinding.copyTextView.text = SpannableString(context.getString(R.string.copy)).apply {
                setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        // Starts unexpanded with both buttons hidden; the first measure pass then uses the
        // ellipsis check to decide whether to switch.
        applyExpandState(isExpanded = false, isCollapsible = false)
    }

    /**
     * Sets the visibility of the four child views for one of three states, stores both flags and
     * requests layout so the new visibilities get measured. Worked cases: (false, any) shows only
     * expandedTextView; (true, false) shows expandedTextView and the copy button; (true, true)
     * shows shrinkedTextView, shows the more button if showToggle is set, and calls
     * onExpandListener. In that last case expandedTextView is INVISIBLE rather than GONE, so it
     * keeps its measured size.
     */
    fun applyExpandState(isExpanded: Boolean, isCollapsible: Boolean) {
        if (isExpanded) {
            // 미리 계산한 값이 펼칠 수 있는 상태로 계산
            if (isCollapsible) {
                viewBinding.shrinkedTextView.visibility = View.VISIBLE
                viewBinding.expandedTextView.visibility = View.INVISIBLE
                viewBinding.toggleTextView.visibility = if (showToggle) View.VISIBLE else View.GONE
                viewBinding.copyTextView.visibility = View.GONE
                // The click flag is set each time this state is applied, so a change to
                // toggleClickable takes effect on the next application.
                viewBinding.toggleTextView.isClickable = toggleClickable
                onExpandListener?.invoke()
            } else {
                viewBinding.shrinkedTextView.visibility = View.GONE
                viewBinding.expandedTextView.visibility = View.VISIBLE
                viewBinding.toggleTextView.visibility = View.GONE
                viewBinding.copyTextView.visibility = View.VISIBLE
                viewBinding.copyTextView.isClickable = toggleClickable
            }
        } else {
            viewBinding.shrinkedTextView.visibility = View.GONE
            viewBinding.expandedTextView.visibility = View.VISIBLE
            viewBinding.toggleTextView.visibility = View.GONE
            viewBinding.copyTextView.visibility = View.GONE
        }
        this.expanded = isExpanded
        this.collapsible = isCollapsible
        requestLayout()
    }

    /**
     * Runs on every measure and layout. When expandedTextView reports ellipsized text, the view
     * goes into an expanded mode that keeps the current collapsible choice, so a button click
     * survives later passes. Otherwise both flags drop to false and both buttons hide; for
     * example, text that fits within maxLines resets to (false, false) even right after a tap.
     */
    fun updateToggleVisibility() {
        // 텍스트의 일부인 경우 펼치지/접기 버튼의 가시성 설정
        if (viewBinding.expandedTextView.isEllipsized()) {
            applyExpandState(isExpanded = true, isCollapsible = collapsible)
        } else {
            applyExpandState(isExpanded = false, isCollapsible = false)
        }
    }

    /**
     * Checks again after layout, since the text layout being inspected can change with the size
     * just assigned.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateToggleVisibility()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measure twice to ensure ellipsis and hidden text size calculated
        updateToggleVisibility()
        // Child visibilities changed by updateToggleVisibility only count once the children are
        // measured again, so the final size comes from this second call.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * States of any other class go straight to the superclass. For SavedState, the parent part is
     * restored first, then the 1/0 ints become flags again and are applied to the child views.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        val isExpanded = state.expanded == 1
        val isCollapsible = state.collapsible == 1
        this.expanded = isExpanded
        this.collapsible = isCollapsible
        applyExpandState(isExpanded = isExpanded, isCollapsible = isCollapsible)
    }

    /**
     * The booleans are stored as the ints 1 and 0, which match the == 1 checks on restore.
     */
    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).apply {
            this.expanded = when (this@ExpandableTextView.expanded) {
                true -> 1
                false -> 0
            }
            this.collapsible = when (this@ExpandableTextView.collapsible) {
                true -> 1
                false -> 0
            }
        }
    }

    /**
     * Takes a color resource id rather than a color int and resolves it through ContextCompat
     * before applying it to both views.
     */
    fun setLinkColor(@ColorRes colorResId: Int) {
        val copyLinkColor = ContextColors.getColor(context, colorResId)
        viewBinding.shrinkedTextView.setLinkTextColor(copyLinkColor)
        viewBinding.expandedTextView.setLinkTextColor(copyLinkColor)
    }

    /**
     * Only expandedTextView is limited, and its ellipsis drives the button state, so lowering this
     * can make the buttons appear at the next layout.
     */
    fun setMaxLine(count: Int) {
        viewBinding.expandedTextView.maxLines = count
    }

    fun setMovementMethod(movement: MovementMethod) {
        viewBinding.shrinkedTextView.movementMethod = movement
        viewBinding.expandedTextView.movementMethod = movement
    }

    /**
     * The listener is also set on both text views, wrapped so that the callback receives this
     * widget rather than the inner view; passing null clears both.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        super.setOnClickListener(onClickListener)
        if (onClickListener != null) {
            viewBinding.shrinkedTextView.setOnClickListener {
                onClickListener.onClick(this)
            }
            viewBinding.expandedTextView.setOnClickListener {
                onClickListener.onClick(this)
            }
        } else {
            viewBinding.shrinkedTextView.setOnClickListener(null)
            viewBinding.expandedTextView.setOnClickListener(null)
        }
    }

    /**
     * An equal value, as judged by ==, leaves both views untouched.
     */
    fun setText(text: CharSequence?) {
        if (this.text == text) return
        viewBinding.shrinkedTextView.text = text
        viewBinding.expandedTextView.text = text
        this.text = text
    }

    fun setTextColor(@ColorInt color: Int) {
        viewBinding.shrinkedTextView.setTextColor(color)
        viewBinding.expandedTextView.setTextColor(color)
    }

    /**
     * Holds the two flags as ints after the parent's saved state.
     */
    class SavedState : BaseSavedState {
        var expanded = 0
        var collapsible = 0

        /**
         * Reads in the same order that writeToParcel writes, expanded then collapsible; changing
         * one order without the other swaps the flags.
         */
        constructor(source: Parcel) : super(source) {
            expanded = source.readInt()
            collapsible = source.readInt()
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(expanded)
            out.writeInt(collapsible)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Passed as the defStyleAttr argument, where 0 means no default style attribute is looked
         * up.
         */
        const val DEFAULT_FLAGS = 0
    }
}
