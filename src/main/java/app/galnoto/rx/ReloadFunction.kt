/*
 * Each call asks the view model to emit its filter control parameter again.
 */
package app.galnoto.rx

private class ReloadFunction(val viewModel: GalnoToViewModel) : () -> Unit {
    override fun invoke(): Unit = viewModel.emitFilterControlParam()
}
