package di

import app.feed.argument.ArgumentStore

class NavigationArgumentHolder(
    val navigationArgument: ArgumentStore
)
