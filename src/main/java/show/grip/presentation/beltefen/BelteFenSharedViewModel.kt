package show.grip.presentation.beltefen

import android.app.Application
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.subjects.PublishSubject
import show.grip.domain.model.EditBelteFenWebCallbackData
import androidx.lifecycle.MediatorLiveData as ObservableValue
import io.reactivex.rxjava3.core.Observable
import beltefen.nav.BelteFenDialogFragmentArgs as FlashProductDialogFragmentArgs
import app.viewmodel2.BaseViewModel

class BelteFenSharedViewModel(
    application: Application,
) : BaseViewModel(application) {

    /**
     * Keyed by contentId because the relay is activity-scoped and shared by every open flash
     * product dialog; a new subscriber immediately gets the last pair posted.
     */
    val visibilitySubject: BehaviorRelay<Pair<String, Boolean>> =
        BehaviorRelay.create()

    /**
     * Only pairs for this contentId pass, so the replayed last value is dropped when it belongs to
     * another content.
     */
    fun observeVisibility(contentId: String): Observable<Boolean> {
        return visibilitySubject
            .filter { it.first == contentId }
            .map { it.second }
    }

    val navigationEvents = livedata.SingleLiveEvent<FlashProductDialogFragmentArgs>()

    /** The web pages' requests to create or modify a flash product, for the screen that opens the editor. */
    val editFlashCreateSubject = PublishSubject.create<EditBelteFenWebCallbackData.Param.Create>()
    val editFlashModifySubject = PublishSubject.create<EditBelteFenWebCallbackData.Param.Modify>()

    /** The product last shown in the live's product banner. */
    val latestProduct = ObservableValue<Any?>()
}
