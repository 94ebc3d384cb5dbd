/*
 * Holds what the ranking dialog needs and wires it together in setup. The close image dismisses
 * through the stored function, and the list gets a linear layout manager and the adapter.
 * Scrolling near the end asks the view model for another page, and the view model is started last,
 * so the binding must be available when setup runs.
 */
package callbacks

import app.binding9.ProgressListBinding
import app.ranking.BoosterRankingAdapter
import app.presenter.tasks.RankingViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * ランキング画面のインジェクションクラスです。
 */
class RankingDialogDependencies(
    getBinding: () -> ProgressListBinding,
    dismissDialog: () -> Unit,
    boosterRankingAdapter: BoosterRankingAdapter,
    boosterRankingViewModel: RankingViewModel
) {
    val bindingProvider: () -> ProgressListBinding = getBinding
    val dismissDialog: () -> Unit = dismissDialog
    val adapter: BoosterRankingAdapter = boosterRankingAdapter
    val viewModel: RankingViewModel = boosterRankingViewModel

    /**
     * Wires the close image and the list (the next page asked when its last rows come into view, as R8
     * RankingScrollListener does), then starts loading the ranking.
     */
    fun setup() {
        val binding = bindingProvider()
        binding.imageView.setOnClickListener { dismissDialog() }
        binding.itemList.layoutManager = LinearLayoutManager(binding.itemList.context)
        binding.itemList.adapter = adapter
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // With 20 items, the next page is requested once the last visible position reaches
                // 17. The check runs on every scroll callback, whatever the scroll direction.
                if (last >= adapter.itemCount - 3) viewModel.loadPage(refresh = false)
            }
        })
        viewModel.start()
    }
}
