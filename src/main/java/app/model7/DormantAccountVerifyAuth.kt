/*
 * Holds the restore-page URL given back once dormant-account auth is verified.
 */
package app.model7

data class DormantAccountVerifyAuth(
    val restorePageUrl: String
)
