package show.grip.presentation.inputtext.inputComment

import android.app.Application
import app.viewmodel2.BaseViewModel
import com.jakewharton.rxrelay3.PublishRelay as c_2

class CommentInputSharedViewModel(application: Application) : BaseViewModel(application) {

    val addCommentEvents: c_2<String> = c_2.create()
    val editCommentEvents: c_2<Pair<String, Long>> = c_2.create()
    val addReplyEvents: c_2<Pair<String, Long>> = c_2.create()
    val editReplyEvents: c_2<Pair<String, Long>> = c_2.create()
}
