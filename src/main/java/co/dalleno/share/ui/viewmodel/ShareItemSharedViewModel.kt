package co.dalleno.share.ui.viewmodel

import androidx.lifecycle.ViewModel
import lz.b_2
import app.model7.SocialShareTarget
import rz.r_2
import show.grip.domain.model.ShareData

class ShareItemSharedViewModel : ViewModel() {
    /**
     * Holds the chosen share target paired with the item to share.
     */
    val shareItemsState: b_2<r_2<SocialShareTarget, ShareData.Item>> = b_2.create()
}
