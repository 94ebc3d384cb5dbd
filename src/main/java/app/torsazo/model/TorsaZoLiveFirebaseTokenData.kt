/*
 * Pairs a primary and a secondary token string as one immutable value.
 */
package app.torsazo.model

data class TorsaZoLiveFirebaseTokenData(
    val primary: String,
    val secondary: String
)
