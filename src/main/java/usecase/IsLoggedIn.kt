package usecase

import app.usecase.ObservableUseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/**
 * Whether a user is signed in, as a stream: the signed-in user's id from [GetAuthUserId], where a
 * guest's empty id means not signed in. Each new sign-in or sign-out emits again.
 */
class IsLoggedIn(
    private val getAuthUserId: GetAuthUserId,
) : ObservableUseCase<Unit, Boolean> {
    override fun execute(param: Unit): Flowable<Boolean> =
        getAuthUserId.execute().map { it.isNotEmpty() }

    fun execute(): Flowable<Boolean> = execute(Unit)

    operator fun invoke(): Flowable<Boolean> = execute(Unit)

    fun observe(param: Unit = Unit): Flowable<Boolean> = execute(param)

    fun loggedInObservable(): Observable<Boolean> = execute(Unit).toObservable()
}
