/*
 * Copies the current value of savedSource into savedLiveData. A null value is skipped, so
 * savedLiveData keeps its last value.
 */
package app.galnoto.rx

private class ForwardSavedValueFunction(val viewModel: GalnoToViewModel) : () -> Unit {
    override fun invoke() {
        val saved = viewModel.savedSource.get()

        if (saved != null) {
            viewModel.savedLiveData.postValue(saved)
        }
    }
}
