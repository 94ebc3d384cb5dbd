/*
 * Suspending function that pushes each ControlSection it receives into activeMode through onNext.
 */
package live.viewmodel2

class ObserverNextAdapter(
    private val activeMode: lz.a_2<LiveViewModel.ControlSection>
) : suspend (LiveViewModel.ControlSection) -> Unit {
    override suspend fun invoke(p1: LiveViewModel.ControlSection) {
        activeMode.onNext(p1)
    }
}
