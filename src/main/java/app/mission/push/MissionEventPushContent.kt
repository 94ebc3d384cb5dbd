package app.mission.push

import android.app.Application
import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.lifecycle.AndroidViewModel
import app.common2.EventUtils

/** What the mission push banner shows: its texts, stamp and reward images, and its button. */
interface MissionEventPushContent {
    val title: Spanned
    val body: Spanned
    val stampImage1Url: String
    val hasStampImage1: Boolean
    val stampImage1Width: Int
    val stampImage1Height: Int
    val stampImage2Url: String
    val hasStampImage2: Boolean
    val stampImage2Width: Int
    val stampImage2Height: Int
    val stampImage3Url: String
    val hasStampImage3: Boolean
    val stampImage3Width: Int
    val stampImage3Height: Int
    val rewardImageUrl: String
    val rewardImageWidth: Int
    val rewardImageHeight: Int
    val hasStamps: Boolean
    val buttonText: String
    val callback: View.OnClickListener
}

/** The banner's button: opens the push's scheme, if it has one, then fires the view model's events (the dialog closes on them). */
class MissionEventButtonAction(private val payload: Any, @Suppress("unused") private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = payload as MissionEventPushViewModel
        viewModel.payload.scheme?.let { viewModel.selneNo.handleUriString(it) }
        EventUtils.consume(viewModel.events)
    }
}

internal fun AndroidViewModel.appContext(): Context = getApplication<Application>()
