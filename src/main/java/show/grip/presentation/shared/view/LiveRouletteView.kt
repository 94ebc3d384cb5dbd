/*
 * Shows a roulette ticket badge that slides in when a roulette with a non-empty event id arrives,
 * and hides when the event is empty or the ticket counts call for it. setLiveRoulette drives
 * visibility, the slide-in AnimatorSet and remainTicket, which updateTicketCount renders as icon,
 * colour and number. Durations from setDuration and window visibility from
 * onWindowVisibilityChanged flow through two BehaviorSubjects, combined while attached. Their
 * subscriptions live in disposables, which are created on attach and disposed on detach or by
 * resetTicketView.
 */
package show.grip.presentation.shared.view

import app.convert.addToDisposables
import app.ui.binding.ConstraintItemBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import show.grip.R
import show.grip.domain.model.Roulette

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class LiveRouletteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    interface LiveRouletteClickListener
    interface IncreaseCouponCountListener

    private var onLiveRouletteClickListener: LiveRouletteClickListener? = null
    private var onIncreaseCouponCountListener: IncreaseCouponCountListener? = null
    /**
     * Kept so cancelAnimationAndHide can end the slide-in; null until setLiveRoulette first starts
     * one.
     */
    private var animatorSet: AnimatorSet? = null

    private var remainTicket: Int = ZERO

    /**
     * Has no initial value, so the combined stream stays silent until the first window visibility
     * change arrives.
     */
    private val windowVisibleSubject = BehaviorSubject.create<Boolean>()
    /**
     * Starts at -1, a negative duration that clears the title on the first combined emission.
     */
    private val durationSubject = BehaviorSubject.createDefault<Long>(-1L)

    /**
     * A var because a disposed CompositeDisposable disposes anything added to it, so
     * onAttachedToWindow must swap in a fresh one.
     */
    private var disposables = CompositeDisposable()

    private var roulette = Roulette.INVALID

    private val viewBinding: ConstraintItemBinding =
        ConstraintItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // If the binding root has a layout transition, appear and disappear animations are turned
        // off so visibility changes inside it apply at once.
        val layoutTransition = viewBinding.root.layoutTransition
        if (layoutTransition != null) {
            layoutTransition.disableTransitionType(LayoutTransition.APPEARING)
            layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        }

        visibility = View.GONE

        viewBinding.iconView.setOnClickListener {
        }
    }

    /**
     * For example, remainTicket 3 gives the on icon, the ticketCountOn colour and text "3", while
     * 0 gives the off icon, ticketCountOff and "0".
     */
    fun updateTicketCount() {
        val iconResId = if (remainTicket > ZERO) R.drawable.ic_logo_show_on else R.drawable.ic_logo_show_off
        viewBinding.iconView.setImageResource(iconResId)


        val ticketCount = remainTicket
        viewBinding.subtitleView.apply {
            val color = if (ticketCount > ZERO) {
                ContextCompat.getColor(context, R.color.ticketCountOn)
            } else {
                ContextCompat.getColor(context, R.color.ticketCountOff)
            }
            setTextColor(color)
            text = ticketCount.toString()
        }
    }

    /**
     * Disposing here stops all duration and visibility handling until the view is attached again.
     */
    fun resetTicketView() {
        with(viewBinding) {
            titleView.visibility = View.GONE
            titleView.text = ""
        }

        disposables.dispose()
    }

    /**
     * end() jumps a running slide-in to its final position before hiding, and leaving the view
     * GONE lets the next setLiveRoulette with an event replay the slide-in.
     */
    fun cancelAnimationAndHide() {
        animatorSet?.let {
            if (it.isRunning) {
                it.end()
            }
        }

        visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }

        cancelAnimationAndHide()

        // Pairs the latest duration with the latest window visibility, emitting on a change to
        // either once both have values.
        val synchronizationData = Observable.combineLatest(
            durationSubject,
            windowVisibleSubject,
            { duration, isVisible -> duration to isVisible }
        ).switchMap { Observable.just(it) }

        synchronizationData
            .observeOn(AndroidSchedulers.mainThread())
            .map { (duration, _) -> duration }
            .subscribe {
                viewBinding.titleView.apply {
                    // Negative durations, including the initial -1, clear the title; other values
                    // leave it untouched.
                    if (it < 0) {
                        text = ""
                    }
                }

            }.addToDisposables(disposables)

        synchronizationData
            .filter { (duration, _) -> duration == 0L }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                resetTicketView()
            }.addToDisposables(disposables)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        windowVisibleSubject.onNext(visibility == View.VISIBLE)
    }

    fun setDuration(duration: Long) {
        durationSubject.onNext(duration)
    }

    fun setLiveRoulette(roulette: Roulette) {
        this.roulette = roulette

        // An empty event id hides the view; a non-empty one animates only when the view is GONE,
        // so repeated calls while shown do not restart the slide.
        if (roulette.eventId.isEmpty()) {
            cancelAnimationAndHide()
        } else if (this.visibility == View.GONE) {
            visibility = View.VISIBLE
            with(viewBinding.contentLayout) {
                // Offsets the content right by its declared layout width, not its measured width;
                // the animator below returns it to 0.
                translationX = layoutParams.width.toFloat()
                translationY = 0F
                visibility = View.VISIBLE
                scaleX = 1.0F
                scaleY = 1.0F
            }

            val translateY = PropertyValuesHolder.ofFloat(
                View.TRANSLATION_X,
                0F
            )

            val translationAnimator = ObjectAnimator.ofPropertyValuesHolder(
                viewBinding.contentLayout,
                translateY,
            )

            animatorSet = AnimatorSet().apply {
                playSequentially(
                    translationAnimator
                )
                start()
            }
        }

        // Example: max 5, remain 2, used 1 gives 5 > 3 and only updates; max 3 with the same
        // counts gives 3 == 3, updating then clearing the title; max 0, remain 1, used 0 fails
        // both and reaches the last branch, hiding the view. With max 0 and a sum of 0 the equal
        // branch wins.
        remainTicket = roulette.remainTicket
        if (roulette.maxTicket > roulette.remainTicket + roulette.usedTicket) {
            updateTicketCount()
        } else if (roulette.maxTicket == roulette.remainTicket + roulette.usedTicket) {
            updateTicketCount()
            resetTicketView()
        } else if (roulette.maxTicket <= ZERO) {
            cancelAnimationAndHide()
            resetTicketView()
        }
    }

    fun setOnIncreaseCouponCount(onIncreaseCouponCount: IncreaseCouponCountListener) {
        this.onIncreaseCouponCountListener = onIncreaseCouponCount
    }

    fun setOnLiveRouletteClickListener(onLiveRouletteClickListener: LiveRouletteClickListener) {
        this.onLiveRouletteClickListener = onLiveRouletteClickListener
    }


    fun setTimerVisible(visible: Boolean) {
        if (visible.not()) {
            resetTicketView()
        }
    }

    companion object {
        const val ZERO = 0
    }
}
