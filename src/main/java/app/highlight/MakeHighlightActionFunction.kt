/*
 * Mode 0 ignores its Boolean argument, starts loading the view model's content by contentId and
 * hands the subscription to its disposables. Other modes map an Int to one of two localized
 * strings.
 */
package app.highlight

import app.rx.bind
import show.grip.presentation.makeHighlight.MakeHighlightViewModel

@Suppress("EmptyMethod", "MagicNumber")
class MakeHighlightActionFunction(
    private val fragment: MakeHighlightViewModel,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when(mode) {
            0 -> invokeInternal(p1 as Boolean)
            else -> invokeInternal(p1 as Int)
        }
    }

    private fun invokeInternal(p1: Int): String {
        // Only 1 picks the first string; any other value, 0 included, gets the second.
        return if (p1 == 1) {
            fragment.getLocalizedString(2132019778)
        } else {
            fragment.getLocalizedString(2132019780)
        }
    }

    private fun invokeInternal(p1: Boolean) {
        fragment.renteNixLoader.load(fragment.contentId).subscribe() bind fragment.disposables
    }
}
