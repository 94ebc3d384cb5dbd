package repository.holder

import app.cache2.ProfileRepository

public class RepositoryHolder(
    public val repository: ProfileRepository,
)
