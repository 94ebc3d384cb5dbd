/*
 * Shares string-pair results between screens: producers push into resultSubject, and consumers
 * read resultStream, which hides the subject.
 */
package show.grip.presentation

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class UserActionResultSharedViewModel : ViewModel() {

    val resultSubject: PublishSubject<Pair<String, String>> = PublishSubject.create()

    val resultStream: Observable<Pair<String, String>> = resultSubject.hide()
}
