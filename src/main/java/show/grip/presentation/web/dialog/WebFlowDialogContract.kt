package show.grip.presentation.web.dialog

import android.content.Intent
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.OpenFullScreenWebCallbackData
import show.grip.domain.model.OpenProfileWebCallbackData

/**
 * What the view model of a web page shown in a dialog asks of its host. The activity-scoped
 * [WebFlowDialogNavigatorViewModel] implements [Navigator] and turns each call into a one-shot event
 * the host screen observes.
 */
interface WebFlowDialogContract {

    interface Navigator {
        fun openHistoryPage(type: MyHistoryPageTabType)

        fun openProfile(param: OpenProfileWebCallbackData.Param)

        /** Opens the product's time machine (productId, contentId). */
        fun openLinkWithTitle(productId: String, contentId: String)

        fun openFullScreen(id: Long, param: OpenFullScreenWebCallbackData.Param)

        fun startIntent(intent: Intent)

        /** Opens the quick contents play of initialContentId. */
        fun showToast(initialContentId: String, quickContentId: String?, theme: Int?, webUrl: String)

        fun closeDialog()

        /** Closes the web page dialog that asks (its close button, when its page handles no close itself). */
        fun goBack()

        fun dismiss()

        fun openGroup(count: Long)
    }
}
