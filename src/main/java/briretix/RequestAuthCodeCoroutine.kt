/*
 * Awaits an email auth code request, then emits its timer millis and sets loading to true.
 */
package briretix

import show.grip.presentation.briretix.BrireTixViewModel

suspend fun requestAuthCode(viewModel: BrireTixViewModel) {
        val timerTick = viewModel.signer.awaitEmailAuthCode(viewModel.email)
        viewModel.timerTicks.onNext(timerTick.getMillis())
        viewModel.loadingState.onNext(true)
    }
