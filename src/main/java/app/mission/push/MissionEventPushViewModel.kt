/*
 * Turns a mission event push payload into display values for the dialog. uiState is built once,
 * when the view model is constructed, from the constructor's payload: title and body are parsed
 * from HTML, up to three stamp images are taken by index, and a reward image follows, each with a
 * url, a size and, for stamps, a presence flag. The first button's label comes next. Missing parts
 * become empty urls, false flags or sizes passed through orZero instead of nulls. events is a
 * one-shot event stream, and callback binds this view model to a SwitchingCallback with case 3.
 */
package app.mission.push

import android.app.Application
import android.text.Spanned
import app.scheme.viewmodel.SelneNo
import app.mission.push.MissionEventButtonAction as SwitchingCallback
import app.mission.push.MissionEventPushContent as FormattedTextSource
import app.viewmodel2.BaseViewModel
import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import androidx.core.text.HtmlCompat
import app.convert.orZero
import androidx.lifecycle.MediatorLiveData as ObservableValue
import show.grip.R

class MissionEventPushViewModel(
    application: Application,
    internal val selneNo: SelneNo,
    internal val payload: NotificationPayloadDomain.MissionEvent,
) : BaseViewModel(application) {

    val events = livedata.SingleLiveEvent<Any?>()

    val uiState = MissionEventUiState()

    inner class MissionEventUiState : FormattedTextSource {
        // A null title is parsed as an empty string, while body is passed to the parser unchanged.
        override val title: Spanned = HtmlCompat.fromHtml(payload.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        override val body: Spanned = HtmlCompat.fromHtml(payload.body, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // getOrNull keeps a short list from throwing; with two stamp images, slot 3 gets an empty
        // url, hasStampImage3 false and sizes from orZero on null.
        private val stampImage1 = payload.extra?.missionData?.stampImages?.getOrNull(0)
        override val stampImage1Url = stampImage1?.url ?: ""
        override val hasStampImage1 = stampImage1 != null
        override val stampImage1Width = stampImage1?.width.orZero()
        override val stampImage1Height = stampImage1?.height.orZero()

        private val stampImage2 = payload.extra?.missionData?.stampImages?.getOrNull(1)
        override val stampImage2Url = stampImage2?.url ?: ""
        override val hasStampImage2 = stampImage2 != null
        override val stampImage2Width = stampImage2?.width.orZero()
        override val stampImage2Height = stampImage2?.height.orZero()

        private val stampImage3 = payload.extra?.missionData?.stampImages?.getOrNull(2)
        override val stampImage3Url = stampImage3?.url ?: ""
        override val hasStampImage3 = stampImage3 != null
        override val stampImage3Width = stampImage3?.width.orZero()
        override val stampImage3Height = stampImage3?.height.orZero()

        private val rewardImage = payload.extra?.missionData?.rewardImage
        override val rewardImageUrl = rewardImage?.url ?: ""
        override val rewardImageWidth = rewardImage?.width.orZero()
        override val rewardImageHeight = rewardImage?.height.orZero()

        // A null stamp list, a null missionData or a null extra all count as empty here, giving
        // false.
        override val hasStamps = payload.extra?.missionData?.stampImages.orEmpty().isNotEmpty()

        // Falls back to the default button label when the payload has no button text
        override val buttonText =
            payload.extra?.buttons?.firstOrNull()?.text ?: appContext().getString(R.string.button_ok)

        // The view model itself and case 3 are handed to SwitchingCallback, which decides what the
        // button does.
        override val callback = SwitchingCallback(this@MissionEventPushViewModel, 3)
    }
}
