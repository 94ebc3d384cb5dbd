package di

import app.usecase.UserNameUseCase

class AuthUserIdHolder(
    val getAuthUserId: UserNameUseCase
)
