package app.usecase

/**
 * NoticePagingUseCase.createLoader에서 실행되는 코루틴 본문.
 *
 * - badgeCountRepository.downloadBadgeCount(0)을 호출
 */
internal suspend fun NoticeLoaderCoroutine(useCase: NoticePagingUseCase) {
    // Always requests with 0L; nothing from the use case's state chooses the argument.
    useCase.badgeCountRepository.downloadBadgeCount(0L)
}
