package usecase

import app.usecase.ObservableUseCase
import app.usecase.UserInfoFlowUseCase
import io.reactivex.rxjava3.core.Flowable

/** The signed-in user's name as a stream, read from the signed-in user's info. */
class GetAuthUserName(private val userInfo: UserInfoFlowUseCase) : ObservableUseCase<Unit, String> {
    override fun execute(param: Unit): Flowable<String> = userInfo.execute(Unit).map { it.userName }
}

/** Whether the game sounds play (the video settings' sound switch). */
typealias IsAudioEnabled = app.usecase.VideoSettings
