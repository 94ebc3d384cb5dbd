package app.usecase

// 더 로드하기
abstract class LoadMoreUseCase<Param, Result> {
    private var loading = false
    private val loadingState = BehaviorSubject2.createDefault(false)

    abstract fun observe(param: Param): Flowable<List<Result>>
    abstract fun fetch(param: Param, isNew: Boolean): Completable

    fun observeWithLoading(param: Param): Flowable<List<Result>> {
        return observe(param)
            .doOnSubscribe { loading = false }
    }

    fun fetchOnce(param: Param, isNew: Boolean): Completable {
        if (loading) {
            return Completable.complete()
        }
        // waits until the loading state lets a new fetch through
        return loadingState
            .filter(LiveStreamMappers().curriedMapCaseOf())
            .firstOrError()
            .flatMapCompletable { fetch(param, isNew) }
    }
}
