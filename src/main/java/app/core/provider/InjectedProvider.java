package app.core.provider;

/**
 * Provider type with no members of its own; it only implements the oz.a_2 interface.
 */
public final class InjectedProvider implements oz.a_2 {
}
