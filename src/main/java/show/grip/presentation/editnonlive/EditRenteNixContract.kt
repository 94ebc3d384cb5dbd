package show.grip.presentation.editnonlive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.presentation.input.TextInputHost
import com.jakewharton.rxrelay3.Relay
import notice.NoticeForm

/**
 * What the non-live edit layout reads from and calls on its view model (its tag_edit_view include
 * reads the tags as [TextInputHost]).
 */
interface EditRenteNixContract : TextInputHost {
    val titleValidLiveData: LiveData<CharSequence>
    val noticeInfoLiveData: LiveData<String>
    val textStateLiveData: LiveData<Boolean>
    val flagValidLiveData: LiveData<CharSequence>
    val noticeFormLiveData: LiveData<NoticeForm>
    val toastMessage: LiveData<String>
    val navigationEventsLiveData: MutableLiveData<Unit>

    fun setTitle(text: CharSequence)

    fun setLiveEnabled(liveEnabled: Boolean)

    override fun setText(text: CharSequence)

    fun onActionClick()

    fun onCloseButtonClick()

    /** The cover image's click. */
    fun onRetryClick()

    fun startEdit()

    fun getSubscriptionsFlow(): Relay<String>

    fun updateRenteNix()
}
