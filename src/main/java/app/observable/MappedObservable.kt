package app.observable

import io.reactivex.rxjava3.core.Flowable

/** Whether a section's videos may play (a promotion section's cards play while it is true). */
typealias MappedObservable = Flowable<Boolean>
