package feed.tab.holder

import app.binding8.ProductTabsBinding

class FeedTabBindingHolder(
    getBinding: () -> ProductTabsBinding
) {

    /**
     * The factory is stored as-is and not called here, so each access to binding must invoke it to
     * get the current ProductTabsBinding.
     */
    val binding = getBinding
}
