package show.grip.presentation.search.home

import adapter.BindingModelListAdapter
import app.model4.ThreeStringState
import app.model7.BannerEntry
import com.jakewharton.rxrelay3.PublishRelay

/** A search home banner page: its image, its "width:height" ratio, and its clicks. */
class SearchBannerItem(val position: Int, val banner: BannerEntry, onClick: (BannerEntry, Int) -> Unit) :
    ThreeStringState, BindingModelListAdapter.BindingModel<ThreeStringState> {

    private val clicks: PublishRelay<Unit> = PublishRelay.create<Unit>().also { relay ->
        relay.subscribe { onClick(banner, position) }
    }

    override fun getModel(): ThreeStringState = this

    override val stableId: Any = banner.key

    override fun getValue(): String = banner.imageUrl

    override fun getKey(): String = "${banner.width}:${banner.height}"

    override fun getEvents(): PublishRelay<Unit> = clicks
}
