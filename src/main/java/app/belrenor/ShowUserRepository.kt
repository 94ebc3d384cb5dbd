package app.belrenor

import io.reactivex.Flowable

/**
 * Tells whether the user has signed in before (a stored access token).
 */
interface ShowUserRepository {
    fun wasBelreNor(): Flowable<Boolean>
}
