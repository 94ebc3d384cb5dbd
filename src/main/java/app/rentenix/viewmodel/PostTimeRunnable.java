/*
 * RxJava Action that passes the stored time, with a null first argument, to the owner's postTime;
 * a null time makes run do nothing.
 */
package app.rentenix.viewmodel;

public final class PostTimeRunnable implements io.reactivex.rxjava3.functions.Action {
  public final Long timeMillis;
  public final RenteNixViewModel owner;

  public PostTimeRunnable(Long timeMillis, RenteNixViewModel owner) {
    this.timeMillis = timeMillis;
    this.owner = owner;
  }

  @Override
  public final void run() {
    if (this.timeMillis != null) {
      long time = this.timeMillis;
      this.owner.postTime((String)null, time);
    }

  }
}
