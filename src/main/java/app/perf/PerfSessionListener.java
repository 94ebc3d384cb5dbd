package app.perf;

import com.google.firebase.perf.session.PerfSession;

/**
 * A listener that receives {@link PerfSession} updates.
 */
public interface PerfSessionListener {
  /**
   * Called with a {@link PerfSession}.
   *
   * @param activeSession The session.
   */
  public abstract void onSession(PerfSession activeSession);
}
