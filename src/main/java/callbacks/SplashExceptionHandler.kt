package callbacks

import co.dalleno.splash.ui.viewmodel.SplashViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/** A failure of the splash's work: logged, then the splash asks for a relaunch. */
class SplashExceptionHandler(
    private val viewModel: SplashViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.tag("SplashViewModel").e(exception)
        viewModel.onLaunchFailed(exception)
    }
}
