package app.core.provider;

/**
 * Provider type with no members of its own; it only implements the javax.inject.Provider interface.
 */
public final class InjectedProvider implements javax.inject.Provider {
}
