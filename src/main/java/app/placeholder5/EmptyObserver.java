package app.placeholder5;

import javax.inject.Provider;
/**
 * Implements Provider with no members of its own.
 */
public final class EmptyObserver implements Provider {
}
