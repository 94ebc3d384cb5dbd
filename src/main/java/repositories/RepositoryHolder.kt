package repositories

import app.cache2.ProfileRepository

class RepositoryHolder(val repository: ProfileRepository)
