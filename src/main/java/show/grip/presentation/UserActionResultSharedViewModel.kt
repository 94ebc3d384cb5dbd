package show.grip.presentation

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject as b_2

class UserActionResultSharedViewModel : ViewModel() {

    val resultSubject: b_2<Pair<String, String>> = b_2.create()

    /**
     * Exposes the subject as a plain Observable so collectors cannot push results themselves.
     */
    val resultStream: Observable<Pair<String, String>> = resultSubject.hide()
}
