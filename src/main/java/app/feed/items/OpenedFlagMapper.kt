package app.feed.items

import io.reactivex.Flowable

// Emits the stored "opened" flag, or completes without a value when it is not set.
internal class OpenedFlagMapper : Function1<Any, Flowable<Boolean>> {
    override fun invoke(value: Any): Flowable<Boolean> {
        // The cast throws ClassCastException if the emitted state is not a map; a non-Boolean
        // "opened" value also fails its cast.
        val map = value as Map<*, *>
        return (map["opened"] as Boolean?)?.let { Flowable.just(it) } ?: Flowable.empty()
    }
}
