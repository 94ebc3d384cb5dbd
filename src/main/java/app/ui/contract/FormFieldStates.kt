package app.ui.contract

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay3.Relay

/**
 * The initial quiz result screen's state as its binding (initial_quiz_result_view) reads it: the
 * winner shown or not, the winner's picture, the message, the answer and whether it is revealed,
 * whether the countdown runs, and the root, action button, countdown button and countdown-end
 * actions.
 */
interface FormFieldStates {
    val isUserVisible: MutableLiveData<Boolean>
    val userProfileImageUrl: MutableLiveData<String?>
    val message: MutableLiveData<SpannableString>
    val description: MutableLiveData<String>
    val isClosing: MutableLiveData<Boolean>
    val isFollowButtonVisible: MutableLiveData<Boolean>
    val onCloseClick: () -> Unit
    val profileClicks: Relay<Unit>
    val confirmClicks: Relay<Unit>
    val onNextClick: () -> Unit
}
