package app.rentenix.viewmodel;

/**
 * Runnable with no effect beyond a static read.
 */
public final class NoOpRunnable implements io.reactivex.rxjava3.functions.Action {
  @Override
  public final void run() {
    // Only reads the static value; the result is not used.
    float ratio = RenteNixViewModel.DEFAULT_RATIO;
  }
}
