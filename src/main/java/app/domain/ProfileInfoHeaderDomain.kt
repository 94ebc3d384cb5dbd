/*
 * A single header entry: a display title and its id.
 */
package app.domain

data class ProfileInfoHeaderDomain(val title: String, val id: String)
