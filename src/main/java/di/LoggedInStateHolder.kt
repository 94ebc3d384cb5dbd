package di

import app.usecase.LoginStatusUseCase

class LoggedInStateHolder(
    val isLoggedIn: LoginStatusUseCase
)
