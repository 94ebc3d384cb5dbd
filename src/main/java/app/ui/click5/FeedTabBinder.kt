package app.ui.click5

import androidx.fragment.app.Fragment
import app.binding8.ProductTabsBinding
import app.common.function.Provider
import feed.tab.viewmodel.FeedTabEventReceiver
import feed.tab.viewmodel.FeedTabViewModel

class FeedTabBinder {
    val bindingProvider: Provider<ProductTabsBinding>
    val eventReceiver: FeedTabEventReceiver
    val fragment: Fragment

    constructor(
        getBinding: Provider<ProductTabsBinding>,
        fragment: Fragment,
        viewEventReceiver: FeedTabViewModel
    ) {
        this.bindingProvider = getBinding
        this.fragment = fragment
        this.eventReceiver = viewEventReceiver
    }
}
