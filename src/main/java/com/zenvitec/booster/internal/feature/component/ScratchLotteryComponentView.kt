/*
 * Renders a scratch-lottery card: a back view with the result text, plus a scratch overlay stacked
 * on top while the component is IDLE. Each renderView call clears children, subscriptions and the
 * touch listener before rebuilding, so one instance can be rendered again. With scratching
 * enabled, overlay progress is observed on the main thread and, once it reaches 0.2, the overlay
 * is revealed, the done URL goes to the action listener and an end event is tracked. Otherwise
 * touches go to a ScratchLotteryTouchListener.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.scratch.ScratchBackView
import com.zenvitec.booster.internal.feature.campaign.presentation.scratch.ScratchOverlayView
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.toPxInt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.booster.listeners.ScratchLotteryTouchListener

internal class ScratchLotteryComponentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ComponentView {

    private val backView = ScratchBackView(context)
    private val disposables = CompositeDisposable()
    /**
     * Keeps the reveal to one firing per render; it starts true and is set false only when an idle
     * overlay is added.
     */
    private var revealDone = true

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear rather than dispose, so the composite still accepts subscriptions if the view is
        // rendered again later.
        disposables.clear()
    }

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?
    ) {
        if (component !is ScratchLotteryComponent) {
            throw Exception("ScratchyLotteryComponentView needs ScratchLotteryComponent")
        }

        layoutParams?.let { this.layoutParams = it }
        // backView is one reused instance, so it has to be removed before being added again, or
        // addView fails because it already has a parent.
        removeAllViews()
        // Drops the previous overlay's subscription so an old overlay can no longer trigger the
        // done action.
        disposables.clear()
        setOnTouchListener(null)

        val backViewLayoutParams = layoutParams?.let {
            // Width follows the given params and height is 80 passed through toPxInt; both views
            // share these params, so the overlay lies exactly over the back view.
            LayoutParams(it.width, 80.toPxInt(context))
        }

        backView.renderView(
            component.resultText,
            brandColorTheme
        )
        addView(backView, backViewLayoutParams)

        if (component.state == ScratchLotteryComponent.State.IDLE) {
            val scratchOverlayView = ScratchOverlayView(context)
            revealDone = false
            addView(scratchOverlayView, backViewLayoutParams)

            if (component.scratchable) {
                val disposable = scratchOverlayView.revealedPercent()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // The stream can emit many values; revealDone makes only the first
                            // value at or above 0.2 act.
                            if (it >= 0.2 && !revealDone) {
                                scratchOverlayView.reveal()
                                revealDone = true
                                actionListener?.onAction(ComponentView.Action.FetchUrl(component.doneUrl))
                                UserEventTracker.track(UserEventType.SCRATCH_LOTTERY_SCRATCH_END)
                            }
                        },
                        ScratchLotteryIgnoreError
                    )

                disposables.add(disposable)
                scratchOverlayView.scratchable = true
            } else {
                setOnTouchListener(
                    ScratchLotteryTouchListener(
                        component,
                        actionListener
                    )
                )
            }
        }
    }

    companion object
}
