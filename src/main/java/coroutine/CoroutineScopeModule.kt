package coroutine

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class CoroutineScopeModule
