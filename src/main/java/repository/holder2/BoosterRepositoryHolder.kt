package repository.holder2

import app.cache2.ProfileRepository

class BoosterRepositoryHolder(
    val repository: ProfileRepository
)
