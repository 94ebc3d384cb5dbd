/*
 * Shows a group purchase: time or result text, target and current counts, and a progress bar. Each
 * setGroupPurchase call updates the texts and bar, compares the new value with the stored previous
 * one to report state changes to the result listener, and applies failure styling. Separately,
 * visibility callbacks feed updateVisibility, which starts an entrance animation and a repeating
 * pulse while the view is visible, and tears them down when it is not. The disposables,
 * lastVisible and countAnimator fields carry that state between calls.
 */
package show.grip.presentation.shared.view.grouppurchase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.common2.appendSized as appendWithSize
import app.common2.dp
import app.common2.isVisibleInHierarchy
import app.common2.playSequentially
import app.common2.playTogether
import app.common2.animatorToFlowable as toFlowable
import databinding.GroupPurchaseBinding
import app.convert.addToDisposables
import app.convert.orZero
import java.util.concurrent.TimeUnit
import show.grip.R
import show.grip.domain.model.GroupPurchase
import app.util.isTrue
class GroupPurchaseView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_STYLE) {
    private lateinit var viewBinding: GroupPurchaseBinding
    private var disposables = CompositeDisposable()
    /**
     * Previous value, kept so setGroupPurchase can detect transitions. It is null until the first
     * call.
     */
    private var groupPurchase: GroupPurchase? = null
    /**
     * Null at first, so the first updateVisibility call always runs one of the two branches.
     */
    private var lastVisible: Boolean? = null
    private var countAnimator: AnimatorSet? = null
    private var resultListener: GroupPurchaseResultListener? = null

    init {
        viewBinding = GroupPurchaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setCurrentCount(groupPurchase: GroupPurchase) {
        viewBinding.run {
            val scaleX = ObjectAnimator.ofPropertyValuesHolder(
                viewBinding.countText,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.5f, 1.0f)
            )
            val scaleY = ObjectAnimator.ofPropertyValuesHolder(
                viewBinding.countText,
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.5f, 1.0f)
            )

            progressBar.setProgress(groupPurchase.currentCount)
            countText.text = groupPurchase.currentText

            // A pulse already running is left alone, so rapid updates still change the text and
            // the bar but never restart the 100 ms grow-and-shrink.
            if (!countAnimator?.isRunning.isTrue) {
                countAnimator?.cancel()

                this@GroupPurchaseView.countAnimator = scaleX.playTogether(scaleY).apply {
                    duration = 100
                }.also { it.start() }
            }
        }
    }

    private fun setTimeText(groupPurchase: GroupPurchase) {
        // success is three-state. Null (undecided) shows endStr, true shows the success string at
        // 13dp, and false shows the fail string followed by "..".
        viewBinding.timeText.text = when (groupPurchase.success) {
            null -> groupPurchase.endStr
            true -> SpannableStringBuilder().apply {
                appendWithSize(context.getString(R.string.group_purchase_success), 13.dp)
            }
            false -> context.getString(R.string.group_purchase_fail) + ".."
        }
    }

    private fun setTotalCount(groupPurchase: GroupPurchase) {
        viewBinding.run {
            totalText.text = groupPurchase.targetText
            // setGroupPurchase calls this before setCurrentCount, so the new max is in place
            // before the progress is set against it.
            progressBar.setMax(groupPurchase.targetCount)
        }
    }

    fun updateVisibility(windowVisibility: Int) {
        // Acts only on a change, so repeated callbacks with the same visibility do not restart the
        // animations.
        val isVisible = isVisibleInHierarchy(windowVisibility)

        if (isVisible != lastVisible) {
            if (isVisible) {
                // A disposed CompositeDisposable disposes anything added to it at once, so after a
                // hide a fresh one is needed.
                if (disposables.isDisposed) disposables = CompositeDisposable()

                viewBinding.run {
                    // Entrance: the layout slides in from 60dp while fading in over 500 ms, then
                    // the badge fades in over 500 ms. Each view is made visible when its animator
                    // starts.
                    val layoutAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        layout,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 60.dp.toFloat(), 1.0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
                    ).apply {
                        doOnStart { layout.isVisible = true }
                        duration = 500
                    }
                    val badgeAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        badge,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
                    ).apply {
                        doOnStart { badge.isVisible = true }
                        duration = 500
                    }

                    layoutAnimator.playSequentially(badgeAnimator)
                        .toFlowable()
                        .concatWith(
                            Observable.interval(4000L, 9000L, TimeUnit.MILLISECONDS)
                                .switchMap {
                                    overlayLayout.isVisible = true
                                    scaleView.scaleX = 1.0f

                                    createScaleOutAnimator(scaleView).playSequentially(
                                        createScaleInAnimator(scaleView).apply {
                                            doOnEnd { overlayLayout.isVisible = false }
                                        }
                                    ).toFlowable()
                                }
                        )
                        .subscribe()
                        .addToDisposables(disposables)
                }
            } else {
                // Disposing stops both the entrance and the pulse. The views are then reset so the
                // next visible state starts from hidden and unscaled.
                disposables.dispose()
                viewBinding.run {
                    layout.isGone = true
                    badge.isGone = true
                    overlayLayout.isGone = true
                    scaleView.scaleX = 1.0f
                }
            }

            lastVisible = isVisible
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        updateVisibility(visibility)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        updateVisibility(windowVisibility)
    }

    fun setGroupPurchase(groupPurchase: GroupPurchase) {
        setTimeText(groupPurchase)
        setTotalCount(groupPurchase)
        setCurrentCount(groupPurchase)

        if (groupPurchase.success == null) {
            // While undecided, the listener fires once, when the count first reaches the target.
            // For example, 9 of 10 then 10 of 10 fires, but a later 11 of 10 does not, because the
            // stored count already met its target.
            if (groupPurchase.currentCount >=
                groupPurchase.targetCount && this.groupPurchase?.currentCount.orZero() <
                this.groupPurchase?.targetCount.orZero()
            ) {
                resultListener?.onGroupPurchaseUpdated(groupPurchase)
            }
        } else {
            // A decided result is reported only when a previous value exists and was still
            // undecided. A first call that is already decided does not notify, and neither does a
            // repeated decided value.
            if (this.groupPurchase != null && this.groupPurchase?.success == null) {
                resultListener?.onGroupPurchaseUpdated(groupPurchase)
            }

            if (groupPurchase.success == false) {
                viewBinding.run {
                    iconView.setImageResource(R.drawable.gp_fail_icon)
                    timeText.background = ContextCompat.getDrawable(context, R.drawable.gp_fail_badge)
                    timeText.setTextColor(ContextCompat.getColor(context, R.color.content_important))
                    totalText.setTextColor(ContextCompat.getColor(context, R.color.disabled_2_red))
                    countText.setTextColor(ContextCompat.getColor(context, R.color.disabled_2_red))
                    // Inside this run, viewBinding resolves to the progress bar's own
                    // ProgressBinding. These lines hide its flame and swap its drawable.
                    progressBar.run {
                        viewBinding.imageView.isVisible = false
                        viewBinding.progressBar.progressDrawable = ContextCompat.getDrawable(
                            context, R.drawable.group_purchase_failed_progress_bar
                        )
                    }
                }
            }
        }

        // Stored last, so every comparison above sees the previous value.
        this.groupPurchase = groupPurchase
    }

    fun setOnGroupPurchaseClickListener(listener: OnClickListener?) =
        viewBinding.clickArea.setOnClickListener(listener)

    fun setOnGroupPurchaseResultListener(listener: GroupPurchaseResultListener?) {
        resultListener = listener
    }

    interface GroupPurchaseResultListener {
        fun onGroupPurchaseUpdated(groupPurchase: GroupPurchase)
    }

    companion object {
        private const val DEFAULT_STYLE = 0

        fun createScaleInAnimator(view: View) =
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f)
            ).apply {
                duration = 200
            }

        fun createScaleOutAnimator(view: View) =
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.0f)
            ).apply {
                duration = 200
            }
    }
}
