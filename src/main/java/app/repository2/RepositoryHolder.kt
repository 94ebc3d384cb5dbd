package app.repository2

import profile.dao.ProfileDao

/**
 * Only keeps the given ProfileDao and adds no behaviour of its own.
 */
class RepositoryHolder(val repository: ProfileDao)
