package usecase

import app.usecase.ObservableUseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import userdata.UserEntityWriter

/**
 * The signed-in user's id as a stream, read from the stored user; a guest (no stored user) reads
 * as an empty id. Each new sign-in or sign-out emits again.
 */
class GetAuthUserId(
    private val dao: UserEntityWriter,
) : ObservableUseCase<Unit, String> {
    override fun execute(param: Unit): Flowable<String> =
        dao.observeMyUserId().map { it ?: "" }.asFlowable()

    fun execute(): Flowable<String> = execute(Unit)

    operator fun invoke(): Flowable<String> = execute(Unit)

    fun observe(param: Unit = Unit): Flowable<String> = execute(param)

    fun flowable(): Flowable<String> = execute(Unit)

    /** The current id, once. */
    fun single(): Single<String> = execute(Unit).firstOrError()
}
