package tokens

/**
 * Held by TokenManager, which calls no member of it.
 */
interface TokenSaver
