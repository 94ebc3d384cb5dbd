package shorts.ui2

import app.ui.binding5.ViewPagerBinding
import app.ui.state2.ShortsListPlayUiState
import co.dalleno.common.ui.widget.viewpager.adapter.ConvenienceFragmentStateAdapter

class TagShortsPagerBinder(
    private val bindingProvider: () -> ViewPagerBinding
) {

    fun render(state: ShortsListPlayUiState) {
        // The binding is fetched on every render, and the adapter cast fails unless it is a
        // ConvenienceFragmentStateAdapter.
        val binding = bindingProvider.invoke()
        (binding.viewPager.adapter as ConvenienceFragmentStateAdapter).submitList(state.shortsItems)
    }
}
