/*
 * Shows a text bubble in a PopupWindow next to an anchor view, with a tail image on the bubble's
 * top or bottom edge. Builder passes layout options to the private constructor, which inflates the
 * layout and sets up the popup and tail, and then applies colors. show reads the anchor's screen
 * rectangle, measures the tooltip to place it below or above the anchor, and can start a timer
 * that dismisses it. That timer lives in a CompositeDisposable, which is cleared when the view
 * leaves its window.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.ViewUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Builder is the only caller shown, and it applies colors right after construction.
 */
internal class TooltipView private constructor(
    context: Context,
    private val tailPosition: TailPosition,
    private val horizontalBias: Float,
    private val autoDismiss: Boolean,
    animation: Boolean,
) : ConstraintLayout(context) {

    enum class TailPosition {
        TOP, BOTTOM,
    }

    /**
     * The popup does the displaying, and this view is its content, so showing and dismissing act
     * on the window.
     */
    private val popupWindow: PopupWindow = PopupWindow(context)
    private val layout: ConstraintLayout
    private val messageView: TextView
    private val topTailView: ImageView
    private val bottomTailView: ImageView

    private val disposables = CompositeDisposable()

    init {
        // With this as the root, View.inflate attaches the layout's children to this view and
        // returns this view, so the popup content is the tooltip itself.
        val view = View.inflate(context, R.layout.bst_tooltip_layout, this)
        with(view) {
            layout = findViewById(R.id.constraintLayout)
            messageView = findViewById(R.id.tooltipTextView)
            topTailView = findViewById(R.id.topTailView)
            bottomTailView = findViewById(R.id.bottomTailView)
        }

        popupWindow.apply {
            contentView = view
            // With no popup background, only the inflated bubble and tail are drawn.
            setBackgroundDrawable(null)
            height = LayoutParams.WRAP_CONTENT
            width = LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            // Since the popup is neither touchable nor focusable, touches reach the window
            // underneath and input focus stays there.
            isTouchable = false
            isFocusable = false
        }

        // This runs after the views are bound because it reads layout and the tail views.
        setTailView(tailPosition)

        if (animation) {
            popupWindow.animationStyle = R.style.bst_popup_window_animation
        }
    }

    /**
     * The bubble and both tails share backgroundColorRes, so whichever tail is visible matches the
     * bubble. The tails get the resolved color int, while the bubble gets the resource id through
     * ViewUtil.
     */
    private fun setColor(@ColorRes backgroundColorRes: Int, @ColorRes textColorRes: Int) {
        val textColor = ContextCompat.getColor(context, textColorRes)
        messageView.setTextColor(textColor)
        with(ViewUtil) {
            messageView.changeBackgroundColor(backgroundColorRes)
        }

        val tailColor = ContextCompat.getColor(context, backgroundColorRes)
        bottomTailView.setColorFilter(tailColor)
        topTailView.setColorFilter(tailColor)
    }

    /**
     * Only the tail on the chosen side is shown, and horizontalBias slides it along the bubble: 0
     * places it at the left end of its constraints, 0.5 in the middle and 1 at the right. The set
     * is cloned from layout, so the other constraints keep their XML values.
     */
    private fun setTailView(position: TailPosition) {
        when (position) {
            TailPosition.TOP -> {
                topTailView.visibility = View.VISIBLE
                bottomTailView.visibility = View.GONE
                ConstraintSet().apply {
                    clone(layout)
                    setHorizontalBias(topTailView.id, horizontalBias)
                    applyTo(layout)
                }
            }
            TailPosition.BOTTOM -> {
                topTailView.visibility = View.GONE
                bottomTailView.visibility = View.VISIBLE
                ConstraintSet().apply {
                    clone(layout)
                    setHorizontalBias(bottomTailView.id, horizontalBias)
                    applyTo(layout)
                }
            }
        }
    }

    /**
     * A pending auto-dismiss timer stops once the content leaves the window. clear, unlike
     * dispose, leaves the container usable for later subscriptions.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * The TOOLTIP_SHOW event is tracked on every call, even when the popup is already showing.
     */
    fun show(anchorView: View, message: String) {
        UserEventTracker.track(UserEventType.TOOLTIP_SHOW)

        if (autoDismiss) {
            // The wait runs off the main thread and the dismiss runs on it. Each call adds another
            // timer, so the earliest one to fire dismisses the popup.
            disposables.add(
                Observable.timer(AUTO_DISMISS_TIME, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        popupWindow.dismiss()
                    }, {
                        // timer errors are ignored
                    })
            )
        }

        messageView.text = message

        // For example, an anchor at (40, 600) that is 200x48 gives left 40, top 600, right 240 and
        // bottom 648.
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val anchorRect = Rect(
            location[0],
            location[1],
            location[0] + anchorView.width,
            location[1] + anchorView.height
        )
        // Each spec of 0 is UNSPECIFIED mode with size 0, so measuredHeight is the natural height
        // that BOTTOM placement needs before the popup is laid out.
        measure(0, 0)

        val xOffset = anchorRect.left
        // A TOP tail puts the bubble below the anchor and a BOTTOM tail puts it above. With the
        // rect above and measuredHeight 120, BOTTOM gives y = 600 - 120 = 480 and TOP gives 648; x
        // is 40 in both cases.
        val yOffset = when (tailPosition) {
            TailPosition.TOP -> anchorRect.bottom
            TailPosition.BOTTOM -> anchorRect.top - measuredHeight
        }

        // If the popup is already showing, a repeat call only changes the text and does not move
        // the popup.
        if (!popupWindow.isShowing) {
            popupWindow.showAtLocation(
                anchorView,
                Gravity.NO_GRAVITY,
                xOffset,
                yOffset
            )
        }
    }

    /**
     * The defaults are a centered bottom tail, no auto-dismiss, no animation and the default
     * colors. Each setter returns the builder so calls can be chained.
     */
    class Builder(
        val context: Context,
    ) {
        private var tailPosition: TailPosition = TailPosition.BOTTOM
        private var horizontalBias: Float = 0.5f
        private var autoDismiss: Boolean = false
        private var animation: Boolean = false
        private var backgroundColorRes: Int = R.color.bst_background_default
        private var textColorRes: Int = R.color.bst_text_filter_overlay

        fun tailPosition(tailPosition: TailPosition): Builder {
            this.tailPosition = tailPosition
            return this
        }

        fun horizontalBias(horizontalBias: Float): Builder {
            this.horizontalBias = horizontalBias
            return this
        }

        fun autoDismiss(autoDismiss: Boolean): Builder {
            this.autoDismiss = autoDismiss
            return this
        }

        fun animation(animation: Boolean): Builder {
            this.animation = animation
            return this
        }

        fun backgroundColorRes(@ColorRes backgroundColorRes: Int): Builder {
            this.backgroundColorRes = backgroundColorRes
            return this
        }

        fun textColorRes(@ColorRes textColorRes: Int): Builder {
            this.textColorRes = textColorRes
            return this
        }

        /**
         * Colors are set after construction because setColor needs the inflated views. Each build
         * creates a new view and a new popup.
         */
        fun build(): TooltipView {
            return TooltipView(
                context,
                tailPosition,
                horizontalBias,
                autoDismiss,
                animation,
            ).apply {
                setColor(backgroundColorRes, textColorRes)
            }
        }
    }

    companion object {
        /**
         * The auto-dismiss delay in milliseconds, here 3 seconds.
         */
        private const val AUTO_DISMISS_TIME = 3_000L
    }
}
