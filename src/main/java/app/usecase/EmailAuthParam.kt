/*
 * Carries an email address, a code and a force flag for email login.
 */
package app.usecase

data class EmailAuthParam(val email: String, val code: String, val force: Boolean)
