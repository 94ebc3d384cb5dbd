/*
 * Wraps a call with no arguments as a Kotlin function reference, whose target class, name and
 * signature metadata depend on kind.
 */
package app.streamer.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import shorts.ui.ShortsActionListener
import show.grip.presentation.streamer.create.view.fragment.GripShowCreateStreamingFragment

/**
 * Shared function reference: kind 1 refers to ShortsActionListener.onMoreReportClicked,
 * any other kind to GripShowCreateStreamingFragment.requireDataBinding.
 */
class FragmentFunctionRef(receiver: Any?, private val kind: Int) : FunctionReferenceImpl(
    0,
    receiver,
    if (kind == 1) ShortsActionListener::class.java else GripShowCreateStreamingFragment::class.java,
    if (kind == 1) "onMoreReportClicked" else "requireDataBinding",
    if (kind == 1) "onMoreReportClicked()V" else "requireDataBinding()Landroidx/viewbinding/ViewBinding;",
    0
), () -> Any? {

    override fun invoke(): Any? {
        // Kind 0 returns the fragment's data binding. Any other kind calls onMoreReportClicked and
        // returns Unit. A receiver of the wrong type fails the cast.
        when (kind) {
            0 -> {
                return (receiver as GripShowCreateStreamingFragment).requireDataBinding()
            }
            else -> {
                (receiver as ShortsActionListener).onMoreReportClicked()
                return Unit
            }
        }
    }
}
