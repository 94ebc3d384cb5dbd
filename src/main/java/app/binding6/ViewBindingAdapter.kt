/*
 * Binding adapters that apply a bound value straight to a view, its layout params or an animator.
 * Layout-listener binders keep their listener in a view tag through ListenerUtil.trackListener and
 * remove the one it returns before adding the new one, so rebinding replaces rather than stacks.
 * Setters that change layout params in place follow with requestLayout. KeyListenerWrapper splits
 * key events by action between two listeners.
 */
package app.binding6

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.KeyEvent
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat as ContextColors
import app.listeners.FocusChangeAdapter
import app.listeners.KeyEventForwarder
import app.listeners.RangeAdapter
import androidx.databinding.adapters.ListenerUtil
import show.grip.R

object ViewBindingAdapter {

    @JvmStatic
    fun setBackgroundColorValue(view: View, backgroundColorRes: Int?) {
        // The value is a colour resource id resolved against the view's context. Null leaves the
        // background unchanged.
        backgroundColorRes?.let {
            view.setBackgroundColor(ContextColors.getColor(view.context, it))
        }
    }

    @JvmStatic
    fun setBackgroundColor(color: Int, view: View) {
        // A colour value, not a resource: 0 is transparent.
        view.setBackgroundColor(color)
    }

    @JvmStatic
    fun setElevation(view: View, elevation: Float) {
        // In pixels.
        view.elevation = elevation
    }

    @JvmStatic
    fun setViewObservableVisibilityDelayed(view: View, visible: Boolean) {
        // Applied on the view's next message, after the pass that bound it.
        view.post { view.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    @JvmStatic
    fun bindText(view: ImageView, text: String?) {
        // An image has no text of its own: the text is what it reads out.
        view.contentDescription = text
    }

    @JvmStatic
    fun bindBackground(view: View, backgroundRes: Int) {
        // 0 clears the background.
        view.setBackgroundResource(backgroundRes)
    }

    @JvmStatic
    fun bindFocusChangeListener(
        view: View,
        onFocusChangeListener: FocusChangeAdapter
    ) {
        // A view holds one focus listener, so setting it replaces any earlier one without tag
        // tracking.
        view.onFocusChangeListener = onFocusChangeListener
    }

    @JvmStatic
    fun bindSizeChangeListener(
        view: View,
        onSizeChangeListener: RangeAdapter
    ) {
        // The previously tracked listener is removed first, so rebinding never stacks size
        // listeners.
        val newListener = ViewSizeListener(onSizeChangeListener)
        val oldListener = ListenerUtil.trackListener<View.OnLayoutChangeListener>(
            view, newListener,
            R.id.view_binding_adapter_size_listener_tag
        )

        oldListener?.let(view::removeOnLayoutChangeListener)

        view.addOnLayoutChangeListener(newListener)
    }

    @JvmStatic
    fun bindSizeChangeListenerAlt(
        view: View,
        onSizeChangeListener: RangeAdapter
    ) {
        // This uses a separate tag from bindSizeChangeListener, so a view can carry both listeners
        // without one evicting the other.
        val newListener = ViewLayoutListener(onSizeChangeListener)
        val oldListener = ListenerUtil.trackListener<View.OnLayoutChangeListener>(
            view, newListener,
            R.id.view_binding_adapter_layout_listener_tag
        )

        oldListener?.let(view::removeOnLayoutChangeListener)

        view.addOnLayoutChangeListener(newListener)
    }

    @JvmStatic
    fun setFocusState(
        view: View,
        focusState: Boolean
    ) {
        // requestFocus does nothing on a view that cannot take focus, and clearFocus only matters
        // if the view holds focus.
        when (focusState) {
            true -> view.requestFocus()
            false -> view.clearFocus()
        }
    }

    @JvmStatic
    fun setConstraintOrderIndex(view: View, constraintOrderIndex: Float) {
        (view.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // The value is truncated toward zero, so 2.7 becomes a minimum height of 2. Views
            // outside a ConstraintLayout are left alone.
            it.matchConstraintMinHeight = constraintOrderIndex.toInt()
            view.requestLayout()
        }
    }

    /**
     * Takes pixels or the MATCH_PARENT and WRAP_CONTENT constants, and the view must already have
     * layout params.
     */
    @JvmStatic
    fun setLayoutWidth(width: Int, view: View) {
        // The params are changed in place, which does not itself trigger layout, hence
        // requestLayout here and in the other layout setters.
        view.layoutParams.width = width
        view.requestLayout()
    }

    @JvmStatic
    fun setLayoutHeight(height: Int, view: View) {
        view.layoutParams.height = height
        view.requestLayout()
    }

    @JvmStatic
    fun setDimensionRatio(view: View, dimensionRatio: String?) {
        (view.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // Expects ConstraintLayout's ratio syntax such as "16:9". Views whose parent is not a
            // ConstraintLayout are ignored.
            it.dimensionRatio = dimensionRatio
            view.requestLayout()
        }
    }

    @JvmStatic
    fun setVisibleWithFade(
        view: View,
        isVisible: Boolean?
    ) {
        // Null leaves the view as it is.
        isVisible?.let {
            if (it) {
                // Fades in from 0 to 0.8, so the view ends partly transparent. It becomes VISIBLE
                // only when the animation starts.
                val alphaBegin = 0.0F
                val alphaEnd = 0.8F

                val animator = ObjectAnimator.ofPropertyValuesHolder(
                    view, PropertyValuesHolder.ofFloat(View.ALPHA, alphaBegin, alphaEnd)
                )
                animator.duration = 300L

                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        view.visibility = View.VISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }
                })

                animator.start()
            } else {
                // Starts at 0.8 whatever the current alpha is, and changes only alpha, leaving
                // visibility as it was.
                val alphaBegin = 0.8F
                val alphaEnd = 0.0F

                val animator = ObjectAnimator.ofPropertyValuesHolder(
                    view, PropertyValuesHolder.ofFloat(View.ALPHA, alphaBegin, alphaEnd)
                )
                animator.duration = 300L
                animator.start()
            }
        }
    }

    @JvmStatic
    fun setTint(tint: Int, view: ImageView) {
        // tint is a colour value, not a resource. ColorStateList.valueOf applies it in every
        // state.
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(tint))
    }

    @JvmStatic
    fun setAlpha(alpha: Int, view: ImageView) {
        // 0 to 255, the image's own alpha; the view's alpha is left alone.
        view.imageAlpha = alpha
    }

    @JvmStatic
    fun setVisibleFlag(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view frees its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** An enabled animation plays (looping), a disabled one stops where it is. */
    @JvmStatic
    fun setAnimationEnabled(view: com.airbnb.lottie.LottieAnimationView, enabled: Boolean) {
        if (enabled) view.playAnimation() else view.cancelAnimation()
    }

    @JvmStatic
    fun setSingleLine(view: TextView, singleLine: Boolean) {
        view.isSingleLine = singleLine
    }

    @JvmStatic
    fun setViewEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    /**
     * Activated and selected states feed state-list drawables and colours.
     */
    @JvmStatic
    fun setActivated(view: View, isActivated: Boolean) {
        view.isActivated = isActivated
    }

    @JvmStatic
    fun setSelectedState(view: View, isSelected: Boolean) {
        view.isSelected = isSelected
    }

    /**
     * Routes key events by action: down events go to downListener and up events to upListener. Any
     * other action, or a missing listener, returns false, so the event is left unconsumed.
     */
    class KeyListenerWrapper(
        downListener: KeyEventForwarder?
    ) : View.OnKeyListener {
        /**
         * Declared as View.OnKeyListener and assigned a KeyEventForwarder, so the forwarder must
         * implement that interface.
         */
        @JvmField
        val downListener: View.OnKeyListener? = downListener

        @JvmField
        val upListener: View.OnKeyListener? = null

        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            return if (event.action == KeyEvent.ACTION_DOWN) {
                downListener?.onKey(v, keyCode, event) ?: false
            } else if (event.action == KeyEvent.ACTION_UP) {
                upListener?.onKey(v, keyCode, event) ?: false
            } else {
                false
            }
        }
    }

    interface ColorProvider

    interface RangeListener {
        fun onRangeChanged(value: Int)
    }
}
