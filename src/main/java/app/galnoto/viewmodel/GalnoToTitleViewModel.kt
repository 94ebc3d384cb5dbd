/*
 * Supplies the title area: visible only during the STREAMING phase, with a fixed subtitle string
 * read once from app resources at construction.
 */
package app.galnoto.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common2.asLiveDataStream
import caption.EditModel
import io.reactivex.Observable
import show.grip.R
import show.grip.presentation.galnoto.GalnoToPhase

class GalnoToTitleViewModel(application: Application, getStreamingPhase: Observable<GalnoToPhase>) :
    EditModel {
    override val isVisible: LiveData<Boolean> = getStreamingPhase.map { phase ->
        when (phase) {
            GalnoToPhase.STREAMING -> true
            else -> false
        }
    }.asLiveDataStream()

    /**
     * Set once here and never changed by this class.
     */
    override val subtitle: LiveData<String> =
        MutableLiveData(application.getString(R.string.close2_live_casting))
}
