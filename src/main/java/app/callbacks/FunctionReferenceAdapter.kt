/*
 * Acts as a bound one-argument method reference whose target method is chosen by an integer kind.
 * The constructor passes the kind to three companion lookups for the declaring class, method name
 * and JVM signature that the reference reports. invoke casts the stored receiver and the argument
 * to the types for that kind and calls the method. The kind must agree with the receiver's real
 * type, or the cast throws.
 */
package app.callbacks

import app.categoryselection.CategorySelectionViewModel
import app.endpoint.GripLiveOneShotSchemeEndPoint
import app.model7.FlashProductable
import app.presentation.browser.BrowserViewBinder
import app.rx.adapter.GripWebFragmentArgs
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.presentation.contentexhibition.ContentExhibitionNavDestFragment
import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragmentArgs
import show.grip.presentation.gameresult.GameResultDialogFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment

/**
 * Bound one-argument method reference; [kind] selects the referenced method.
 */
class FunctionReferenceAdapter(
    receiver: Any?,
    val kind: Int,
) : FunctionReferenceImpl(1, receiver, referenceClass(kind), referenceName(kind), referenceSignature(kind), 0),
    (Any?) -> Any? {

    /**
     * Binds the browser binder with kind 3, so it refers to its onChanged method.
     */
    constructor(observer: BrowserViewBinder) : this(observer, 3)

    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 to 4 falls to the else branch, so kind 5 and any unlisted value
        // treat the receiver as the category selection view model.
        when (kind) {
            0 -> (receiver as ContentExhibitionNavDestFragment)
                .navigateToGripWebFragment(p1 as GripWebFragmentArgs)
            1 -> (receiver as GalnoToNavDestFragment)
                .navigateToGripWebFragment(p1 as GripWebFragmentArgs)
            2 -> (receiver as MainNavFragment)
                .showDiscoverHomeContentsPlayFragment(
                    p1 as DiscoverHomeContentsPlayNavDestFragmentArgs,
                )
            3 -> (receiver as BrowserViewBinder)
                .onChanged(p1 as GripLiveOneShotSchemeEndPoint)
            4 -> (receiver as GameResultDialogFragment)
                .showStartBelteFenConfirmDialog(p1 as FlashProductable)
            else -> (receiver as CategorySelectionViewModel)
                .handleError(p1 as Throwable)
        }
        // Every referenced method returns void, so invoke returns Unit for every kind.
        return Unit
    }

    companion object {
        /**
         * These lookups run while the superclass constructor's arguments are built, so they take
         * only kind and read no instance state.
         */
        private fun referenceClass(kind: Int): Class<*> =
            when (kind) {
                1 -> GalnoToNavDestFragment::class.java
                2 -> MainNavFragment::class.java
                4 -> GameResultDialogFragment::class.java
                5 -> CategorySelectionViewModel::class.java
                else -> if (kind == 3) BrowserViewBinder::class.java else ContentExhibitionNavDestFragment::class.java
            }

        /**
         * Kinds 0 and 1 share one method name, so only the declaring class tells them apart.
         */
        private fun referenceName(kind: Int): String =
            when (kind) {
                2 -> "showDiscoverHomeContentsPlayFragment"
                3 -> "onChanged"
                4 -> "showStartBelteFenConfirmDialog"
                5 -> "handleError"
                else -> "navigateToGripWebFragment"
            }

        /**
         * Signatures use JVM descriptor form, with the parameter type in parentheses and V for a
         * void return.
         */
        private fun referenceSignature(kind: Int): String =
            when (kind) {
                2 -> "showDiscoverHomeContentsPlayFragment(Lshow/grip/presentation/discoverhomecontentsplay/DiscoverHomeContentsPlayNavDestFragmentArgs;)V"
                3 -> "onChanged(Lco/dalleno/scheme/ui/model/endpoint/GripLiveOneShotSchemeEndPoint;)V"
                4 -> "showStartBelteFenConfirmDialog(Lshow/grip/domain/model/FlashProductable;)V"
                5 -> "handleError(Ljava/lang/Throwable;)V"
                else -> "navigateToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            }
    }
}
