/*
 * Wraps a ProfileRepository and has the same shape as ContentRepositoryHolder, but the two types
 * cannot be used in place of each other.
 */
package app.profile.holder

import app.profile.repository.ProfileRepository

class ProfileRepositoryHolder(val repository: ProfileRepository)
