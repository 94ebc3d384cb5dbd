/*
 * Holds one ProfileRepository as a read-only constructor property, with no other members.
 */
package repositories

import app.profile.repository.ProfileRepository

class RepositoryHolder(val repository: ProfileRepository)
