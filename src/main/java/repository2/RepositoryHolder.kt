/*
 * Holds one ProfileRepository, exposed as a read-only property.
 */
package repository2

import app.profile.repository.ProfileRepository

class RepositoryHolder(val repository: ProfileRepository)
