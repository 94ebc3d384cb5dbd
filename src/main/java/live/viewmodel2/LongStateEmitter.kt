/*
 * Writes each watching count into the shared profile view model's state value, replacing whatever
 * value it held before.
 */
package live.viewmodel2

import show.grip.presentation.contentprofile.viewmodel.ContentProfileSharedViewModel

class LongStateEmitter(private val viewModel: ContentProfileSharedViewModel) : Function1<Long,Unit> {

    override fun invoke(watching: Long) {
        viewModel._state.value = watching
    }
}
