/*
 * Clears the view model's signal by posting null to it each time it runs.
 */
package app.galnoto.rx

private class ClearSignalFunction(val viewModel: GalnoToViewModel) : () -> Unit {
    override fun invoke(): Unit = viewModel.signal.postValue(null)
}
