package show.grip.presentation.inputtext.inputanswer

import android.app.Application
import app.viewmodel2.BaseViewModel

/**
 * Activity-scoped view model of the answer input dialog, shared with the live page that opens it
 * (as QnAInputSharedViewModel is for the QnA input). Its callers (LiveFragment, AnswerInputFactory)
 * only pass it on; no member of it is read yet.
 */
class AnswerInputSharedViewModel(application: Application) : BaseViewModel(application)
