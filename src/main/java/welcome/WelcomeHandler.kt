package welcome

import app.convert.toOptional
import app.datastore.OptionalStringStore

/**
 * Publishes the welcome-hook message of a sign-in result to the welcome-hook message cache.
 */
class WelcomeHandler(
    private val welcomeHookMessageCacheDao: OptionalStringStore,
) {

    /**
     * A null message is published too, as an empty Optional, so an older message is cleared.
     */
    fun handle(message: String?) {
        welcomeHookMessageCacheDao.value.onNext(message.toOptional())
    }
}
