/*
 * Ignores its Unit param and returns the repository's observeUserList stream of ChatMessage items
 * without changing it.
 */
package app.usecase

import app.model7.ChatMessage
import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable

/**
 * 진행중인 라이브 목록을 가져온다
 */
class LiveListUseCase2(private val liveRepository: UserRepository) :
    ObservableUseCase<Unit, ChatMessage> {

    override fun execute(param: Unit): Flowable<ChatMessage> =
        liveRepository.observeUserList()
}
