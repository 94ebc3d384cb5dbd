package app.convert

fun My.c_2.addToDisposables(disposables: Qy.c_2) {
    disposables.n6(this)
}

/**
 * The runnable is invoked only after dispose() returns.
 */
fun My.c_2.disposeAndRun(runnable: () -> Unit) {
    dispose()
    runnable.invoke()
}

fun My.c_2.runIfDisposed(runnable: () -> Unit) {
    if (isDisposed) runnable()
}
