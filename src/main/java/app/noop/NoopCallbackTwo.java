package app.noop;

/**
 * Has an empty body, so it compiles only while oz.a_2 declares no abstract methods.
 */
public final class NoopCallbackTwo implements oz.a_2 {
}
