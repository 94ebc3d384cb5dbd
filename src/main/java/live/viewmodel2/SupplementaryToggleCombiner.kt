/*
 * Combines a title, a Live and a ControlSection. When the section is SUPPLEMENTARY, it logs a
 * controls.toggle event and then returns the result of isToggleAllowed. For any other section, it
 * returns false.
 */
package live.viewmodel2

import analytics.LogParams
import app.model7.Live

class SupplementaryToggleCombiner<T1, T2, T3, R>(
    private val viewModel: LiveViewModel
) : io.reactivex.rxjava3.functions.Function3<T1, T2, T3, R> {
    override fun apply(p1: T1, p2: T2, p3: T3): R {
        if (p3 as LiveViewModel.ControlSection == LiveViewModel.ControlSection.SUPPLEMENTARY) {
            with(viewModel) {
                trackEvent("body", "controls.toggle", LogParams(liveId = liveId, liveType = liveType.code))
            }
        }
        // isToggleAllowed runs on every call because it sits on the left of the &&, even when the
        // section check then yields false.
        return (with(viewModel) {
            isToggleAllowed(
                streamData = p2 as Live,
                title = p1 as String
            )
        } && p3 == LiveViewModel.ControlSection.SUPPLEMENTARY) as R
    }
}
