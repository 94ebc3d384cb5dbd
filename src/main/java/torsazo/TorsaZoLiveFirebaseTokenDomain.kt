/*
 * Pairs a primary and a secondary token string for live use.
 */
package torsazo

data class TorsaZoLiveFirebaseTokenDomain(
    val primary: String,
    val secondary: String,
)
