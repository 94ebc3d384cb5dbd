package extension

import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional

/** The subject's current value, or an empty Optional while it holds none. */
fun <T : Any> BehaviorSubject<Optional<T>>.valueOrEmpty(): Optional<T> = value ?: Optional.empty()
