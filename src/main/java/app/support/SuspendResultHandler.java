/*
 * Implements Provider while declaring no members of its own.
 */
package app.support;

import app.core.Provider;

public final class SuspendResultHandler implements Provider {
}
