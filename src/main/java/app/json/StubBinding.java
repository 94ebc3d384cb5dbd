package app.json;

import inject.Provider;

/**
 * Provider with no members of its own.
 */
public final class StubBinding implements Provider {
}
