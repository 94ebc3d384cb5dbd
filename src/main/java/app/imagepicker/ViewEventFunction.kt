/*
 * Dispatches one of four no-argument UI actions by kind: reporting the create button click,
 * loading the next product page, subscribing to chat input, or running the group-purchase result
 * animation. The first constructor fixes kind 0, while the generic one reads the owner, name and
 * signature from the companion tables. invoke returns Unit whatever the branch did.
 */
package app.imagepicker

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.actions3.NavigationActions
import app.createstreaming.ViewEventReceiver
import app.databinding.DialogGroupPurchaseResultBinding
import app.util.isTrue
import app.grouppurchase.anim.HideViewOnAnimationEndListener
import app.grouppurchase.anim.RollingPriceAnimatorListener
import app.galnoto.callbacks.StreamingCallbacks
import show.grip.presentation.galnoto.GalnoToViewModel
import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import show.grip.presentation.grouppurchase.GroupPurchaseResultDialogFragment
import timber.log.Timber

/**
 * Bound reference to a no-argument member; [kind] selects which receiver type and member it targets.
 */
class ViewEventFunction : FunctionReferenceImpl, () -> Any {

    /**
     * Any value other than 0, 1 or 2 reaches the animation branch, just as 3 does.
     */
    val kind: Int

    /**
     * Reports NavigationActions as owner while taking a ViewEventReceiver; invoke casts the
     * receiver to NavigationActions.
     */
    constructor(
        viewEventReceiver: ViewEventReceiver
    ) : super(
        0,
        viewEventReceiver,
        NavigationActions::class.java,
        "onCreateButtonClicked",
        "onCreateButtonClicked()V",
        0
    ) {
        kind = 0
    }

    constructor(
        receiver: Any?,
        kind: Int
    ) : super(0, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> (receiver as NavigationActions).onCreateButtonClicked()

            1 -> {
                val viewModel = receiver as ProductTabViewModel
                // Only start loading the next page when no load is running
                if (!viewModel.nextPageJob?.isActive.isTrue()) {
                    // The new job is stored in nextPageJob, which the check above reads on the
                    // next call to skip overlapping loads.
                    viewModel.nextPageJob = viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                        viewModel.loadNextPage()
                    }
                }
            }

            2 -> {
                val fragment = receiver as GalnoToViewModel
                // Each call adds a new chat input subscription, which the view model keeps through
                // addDisposable.
                val disposable = fragment.streamingInteractor.observeChatInput()
                    .subscribe(
                        StreamingCallbacks(fragment, 27),
                        Timber.tag("Streaming")::e
                    )
                fragment.addDisposable(disposable)
            }

            else -> {
                val fragment = receiver as GroupPurchaseResultDialogFragment
                // A null binding skips the whole animation.
                val binding = fragment.binding as DialogGroupPurchaseResultBinding?
                if (binding != null) {
                    // Fades the result layout's alpha from 1 to 0 over 500 ms.
                    val fadeOut = ObjectAnimator.ofPropertyValuesHolder(
                        binding.resultLayout,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f)
                    ).apply {
                        duration = 500L
                        addListener(HideViewOnAnimationEndListener(binding))
                    }

                    val args = fragment.args
                    val productInfoLayout = binding.productInfoLayout
                    val showProductInfo = GroupPurchaseResultDialogFragment.createShowAnimator(productInfoLayout, 500L)
                    // The rolling price listener gets the group purchase from the fragment args
                    // together with the binding.
                    showProductInfo.addListener(RollingPriceAnimatorListener(binding, args.groupPurchase))

                    val animSet = AnimatorSet()
                    // playSequentially starts the product info animator only after the fade ends,
                    // so it begins about 500 ms after start.
                    animSet.playSequentially(fadeOut, showProductInfo)
                    animSet.start()
                }
            }
        }
        return Unit
    }

    /**
     * Kinds 0 and 1 share the else entries, so kind 0 built through the generic constructor
     * reports ProductTabViewModel and onLastItemVisible.
     */
    private companion object {

        fun ownerOf(kind: Int): Class<*> = when (kind) {
            2 -> GalnoToViewModel::class.java
            3 -> GroupPurchaseResultDialogFragment::class.java
            else -> ProductTabViewModel::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            2 -> "showChatInputDialog"
            3 -> "startPriceAnimation"
            else -> "onLastItemVisible"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            2 -> "showChatInputDialog()V"
            3 -> "startPriceAnimation()V"
            else -> "onLastItemVisible()V"
        }
    }
}
