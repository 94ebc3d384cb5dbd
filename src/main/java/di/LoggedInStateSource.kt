package di

import app.usecase.LoginStatusUseCase

class LoggedInStateSource(
    val isLoggedIn: LoginStatusUseCase
)
