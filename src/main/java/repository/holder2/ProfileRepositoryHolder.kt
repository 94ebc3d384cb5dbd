package repository.holder2

import app.cache2.ProfileRepository

class ProfileRepositoryHolder(
    val repository: ProfileRepository
)
