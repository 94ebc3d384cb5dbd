/*
 * Passes each boolean, with the held view model, to LiveViewModel.applyFlag.
 */
package live.viewmodel2

class FlagApplier(private val receiver: LiveViewModel) : Function1<Boolean,Unit> {

    override fun invoke(flag: Boolean) {
        LiveViewModel.applyFlag(receiver,flag)
    }
}
