/*
 * Wraps reportError as a Throwable callback bound to one view model, for next-page load errors.
 */
package show.grip.presentation.contents.my

class ReportErrorRef(
    private val receiver: MyContentsViewModel
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        MyContentsViewModel.reportError(receiver, p1)
    }
}
