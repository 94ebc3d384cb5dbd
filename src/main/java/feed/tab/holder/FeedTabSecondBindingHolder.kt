package feed.tab.holder

import app.binding8.ProductTabsBinding

class FeedTabSecondBindingHolder(
    getBinding: () -> ProductTabsBinding
) {

    /**
     * Stores the factory, not a binding; callers invoke binding() each time they need the current
     * ProductTabsBinding.
     */
    val binding = getBinding
}
