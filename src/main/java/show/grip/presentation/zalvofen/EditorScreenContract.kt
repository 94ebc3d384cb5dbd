package show.grip.presentation.zalvofen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay3.Relay
import notice.NoticeForm

/**
 * What the live edit dialog's layout reads from and calls on its view model: the cover, the
 * live's text, its tags, location, product count and notices, and the dialog's actions.
 */
interface EditorScreenContract {
    val noticeInputRelay: Relay<NoticeForm>
    val noticeInformationState: LiveData<NoticeForm>

    /** Posted when the cover is tapped: the dialog then offers camera or album. */
    val messageEvent: MutableLiveData<Unit>
    val coverImage: LiveData<String>
    val liveContent: LiveData<CharSequence>
    val coverImageTitle: LiveData<CharSequence>
    val locationText: LiveData<CharSequence>
    val selectedProductText: LiveData<String>

    fun observeLocationChanges()

    fun clearLocation()

    fun onDismissRequested()

    fun saveContent()

    fun onSetSizeSelected()

    fun onCloseButtonClick()

    fun setContentText(text: CharSequence)

    fun setTitle(text: CharSequence)
}
