package app.repository2

import profile.dao.DaoLiveIdWriter

/**
 * Only keeps the given DaoLiveIdWriter and adds no behaviour of its own.
 */
class RepositoryHolder(val repository: DaoLiveIdWriter)
