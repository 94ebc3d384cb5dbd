package co.dalleno.share.ui.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.subjects.PublishSubject
import app.model7.SocialShareTarget
import show.grip.domain.model.ShareData

class ShareItemSharedViewModel : ViewModel() {
    /**
     * Holds the chosen share target paired with the item to share.
     */
    val shareItemsState: PublishSubject<Pair<SocialShareTarget, ShareData>> = PublishSubject.create()

    /**
     * The share target picked on the share sheet (ShareDialogFragment), for the host that opened
     * it.
     */
    val shareItemClicks: PublishSubject<SocialShareTarget> = PublishSubject.create()

    fun shareItemClicked(target: SocialShareTarget) {
        shareItemClicks.onNext(target)
    }
}
