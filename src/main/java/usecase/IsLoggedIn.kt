package usecase

import app.usecase.ObservableUseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import userdata.UserEntityWriter

/**
 * Whether a user is signed in, as a stream read from the stored user: a stored user id means
 * signed in, none (a guest) means not. Each new sign-in or sign-out emits again.
 */
class IsLoggedIn(
    private val dao: UserEntityWriter,
) : ObservableUseCase<Unit, Boolean> {
    override fun execute(param: Unit): Flowable<Boolean> =
        dao.observeMyUserId().map { !it.isNullOrEmpty() }.asFlowable()

    fun execute(): Flowable<Boolean> = execute(Unit)

    operator fun invoke(): Flowable<Boolean> = execute(Unit)

    fun observe(param: Unit = Unit): Flowable<Boolean> = execute(param)

    fun loggedInObservable(): Observable<Boolean> = execute(Unit).toObservable()
}
