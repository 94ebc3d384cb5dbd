package app.ui.contract

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.subjects.Subject

/**
 * The OX result screen's state as its binding (ox_result_dialog_view) reads it: both sides' score
 * texts, colours and icons, which side won or a draw, whether the countdown runs, and the action
 * button, countdown button and countdown-finished actions.
 */
interface ResultViewModel {
    val clickSubject: Subject<Unit>
    val retrySubject: Subject<Unit>
    val navigator: () -> Unit
    val leftScoreText: MutableLiveData<String>
    val rightScoreText: MutableLiveData<String>
    val leftWins: MutableLiveData<Boolean>
    val rightWins: MutableLiveData<Boolean>
    val isDraw: MutableLiveData<Boolean>
    val leftColor: MutableLiveData<Int>
    val rightColor: MutableLiveData<Int>
    val leftIcon: MutableLiveData<Int>
    val rightIcon: MutableLiveData<Int>
    val buttonEnabled: MutableLiveData<Boolean>
}
