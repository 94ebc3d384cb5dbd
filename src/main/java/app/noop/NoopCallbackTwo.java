package app.noop;

/**
 * Has an empty body, so it compiles only while javax.inject.Provider declares no abstract methods.
 */
public final class NoopCallbackTwo implements javax.inject.Provider {
}
