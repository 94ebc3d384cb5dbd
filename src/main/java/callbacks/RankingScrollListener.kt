/*
 * Requests the next booster ranking page whenever the paging helper reports a scroll. The
 * repository call for the view model's content id passes false, and the stream goes through Uy.s_2
 * twice, attaching ViewModelCallbacks(viewModel, 7) and then RankingActions(viewModel, 0). The
 * observer, built from the tagged Timber e, is handed to jz.a_2.a together with the view model's
 * disposables.
 */
package callbacks

import androidx.recyclerview.widget.RecyclerView

import handlers.ViewModelCallbacks
import paging.ScrollPagingListener
import ranking.RankingActions

import timber.log.Timber

/**
 * ランキング画面のページングを処理するリスナークラスです。
 */
class RankingScrollListener(private val owner: RankingDialogDependencies) : ScrollPagingListener.ItemScrollCallback {

    /**
     * アイテムのスクロールが行われた時に呼び出されます。
     * @param recyclerView リサイクラービューです。
     */
    override fun onItemScrolled(recyclerView: RecyclerView, i: Int) {
        val viewModel = owner.viewModel
        // While isLoading is true, scroll events start no new request.
        if (!viewModel.isLoading) {
            val contentId = viewModel.contentId
            val loadBoosterRanking = viewModel.boosterUseCases.loadBoosterRanking
            val ranking = loadBoosterRanking.repository.loadRanking(contentId, false).m(Ly.a_2.a())
            val withSubscribe = Uy.s_2(
                ranking,
                ViewModelCallbacks(viewModel, 7),
                Ry.a_2.d,
                Ry.a_2.c,
                Ry.a_2.c,
                Ry.a_2.c
            )
            val completable: Jy.b_2 = Uy.s_2(
                withSubscribe,
                Ry.a_2.d,
                Ry.a_2.d,
                Ry.a_2.c,
                RankingActions(viewModel, 0),
                Ry.a_2.c
            )
            val logger = Timber.Forest
            logger.tag("BoosterRankingViewModel")
            val observer = Ty.i_2(logger::e, Ry.a_2.c)
            completable.a(observer)
            jz.a_2.a(observer, viewModel.disposables)
        }
    }
}
