package app.usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject

// 더 로드하기
abstract class LoadMoreUseCase<Param, Result> {
    var loading = false
    val trigger: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    abstract fun observe(param: Param): Flowable<List<Result>>
    abstract fun fetch(param: Param, isNew: Boolean): Completable

    fun observeWithLoading(param: Param): Flowable<List<Result>> {
        return observe(param)
            .doOnSubscribe {
                loading = false
                // an observed list lets fetchOnce through (the R8 action that sets the trigger)
                trigger.onNext(true)
            }
    }

    fun fetchOnce(param: Param, isNew: Boolean): Completable {
        if (loading) {
            return Completable.complete()
        }
        // waits until the loading state lets a new fetch through
        return trigger
            .filter { it }
            .firstOrError()
            .flatMapCompletable { fetch(param, isNew) }
    }
}
