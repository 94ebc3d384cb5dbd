/*
 * Builds the state behind a banner carousel. That state is a selected page number kept in the host
 * payload under "experimentBannerSelectedPage", plus one DiscoverBannerItem per banner entry, plus
 * LiveData for the page number and a label derived from it. Each item's play flag joins the host's
 * shouldPlayVideo with whether the selected page, taken modulo the entry count, equals that item's
 * index. Swipe events and page changes are subscribed to handlers built from this object and the
 * host. refresh builds a chain on selectedPage that ends in the host's onIndicatorClicked handler.
 */
package banner3

import androidx.lifecycle.LiveData
import app.common.ValueMapper
import app.common2.toBufferedFlowable
import app.common2.toLiveData
import app.convert.ListWrapper
import app.convert.addToDisposables
import app.consumer.MultiActionLambda
import app.feed3.ActionAdapter
import app.feed3.ConsumerFunctionAdapter2
import app.feed3.TaggedFunctionAdapter
import app.lifecycle3.BannerPayload
import app.model4.ArrayListState
import app.model7.BannerEntry
import app.ui.support.ModelParcelHelper
import app.adapter2.DispatchFunction
import app.callbacks6.ActionCallbackHandler
import app.callbacks6.ListMapperAdapter
import discover2.DiscoverBannerItem
import app.dispatch10.ActionLambdaOne
import app.main.navigation.LambdaAdapter
import app.mapper.BaseMapper
import discover.callbacks.PageEventHandler

internal class BannerViewModel2(private val host: BannerState) : ArrayListState {

    /**
     * Picks the stored page from the payload map. An absent or null entry takes a separate branch,
     * and a non-Int entry throws ClassCastException at the cast.
     */
    class SelectedPageMapper : (Any) -> Any {
        override fun invoke(map: Any): Any {
            val value = (map as Map<*, *>)["experimentBannerSelectedPage"] as Int?
            return if (value != null) Jy.h_2.E(value) else Vy.q_2.b
        }
    }

    private val pageLabel: LiveData<CharSequence>
    private val items: ArrayList<DiscoverBannerItem>
    private val selectedPage: Vy.j_2<*, *>
    private val selectedPageData: LiveData<Int>
    private val pageChanges: Wv.c_2
    private val swipeEvents: Wv.b_2
    var pageCounter: Int = 0

    override fun getList(): ArrayList<DiscoverBannerItem> {
        return items
    }

    override fun getCount(): LiveData<Int> {
        return selectedPageData
    }

    override fun getText(): LiveData<CharSequence> {
        return pageLabel
    }

    override fun getInput(): Wv.d_2 {
        return pageChanges
    }

    override fun getOutput(): Wv.d_2 {
        return swipeEvents
    }

    init {
        val payload = host.payload
        val newBanner = host.discoverNewBanners
        val payloadSize = newBanner.items.size
        // Largest multiple of the page count that does not exceed 1073741823
        val defaultPage = if (payloadSize <= 1) 0 else 1073741823 - 1073741823 % newBanner.items.size
        val payloadMap = payload.state.h0()!!
        // Writes the default only when no page is stored, so a page already in the payload is
        // kept.
        if (payloadMap["experimentBannerSelectedPage"] == null) {
            payload.put("experimentBannerSelectedPage", defaultPage)
        }

        val store = payload.state
        // Every payload state passes through SelectedPageMapper, so selectedPage follows the
        // stored page value.
        val value = store.Y(BannerPayload.FollowingStoryPayloadListener(SelectedPageMapper()))
        selectedPage = Vy.j_2(value)
        pageChanges = ValueMapper.createWithTag("create(...)")
        val swipeHolder = ModelParcelHelper.newResultHolder("create(...)")
        swipeEvents = swipeHolder
        val labelLambda = MultiActionLambda(host, 1)
        val labelFunction = ActionAdapter(26, labelLambda)
        val mappedLabel = Vy.P_2(selectedPage, labelFunction)
        pageLabel = toLiveData(mappedLabel)

        val entries = newBanner.items
        val capacity = entries.size
        val list = ArrayList<DiscoverBannerItem>(capacity)
        
        var idx = 0
        val iterator = entries.iterator()
        // idx counts from 0 and is passed by value to both the predicate and the click handler, so
        // each item keeps its own index.
        while (iterator.hasNext()) {
            val next = iterator.next()
            val nextIdx = idx + 1
            val entry = next as BannerEntry
            val state = host
            val lifecycle = state.lifecycle
            val pagePredicate = PageIndexPredicate(entries, idx)
            val pageMatcher = TaggedFunctionAdapter(23, pagePredicate)
            val source = selectedPage
            val mapped = Vy.P_2(source, pageMatcher)
            val combiner = BooleanAndCombiner()
            val shouldPlayVideo = state.shouldPlayVideo
            val clickHandler = BannerClickHandler(state, idx)
            // The play flag joins shouldPlayVideo and the page match with BooleanAndCombiner, so
            // it needs both to be true.
            val item = DiscoverBannerItem(lifecycle, Jy.h_2.j(shouldPlayVideo, mapped, combiner), entry, clickHandler)
            list.add(item)
            idx = nextIdx
        }

        // Only lists with more than one entry are wrapped in ListWrapper. Empty or single-entry
        // lists are used as they are.
        items = if (list.size > 1) ListWrapper(list) else list
        selectedPageData = toLiveData(selectedPage)
        
        // Swipe events and page changes feed one merged stream, consumed by a handler built from
        // this object and the host.
        val merged = jz.i_2.a(toBufferedFlowable(swipeHolder), toBufferedFlowable(pageChanges))
        val pageAction = ActionLambdaOne(5, this, host)
        val pageConsumer = ConsumerFunctionAdapter2(22, pageAction)
        val errorHandler = Ry.a_2.e
        val cObserver1 = cz.d_2(pageConsumer, errorHandler)
        merged.V(cObserver1)
        // Each subscription is added to the host's disposables, so its lifetime is bound to that
        // container.
        addToDisposables(cObserver1, host.disposables)
        
        val dispatch = DispatchFunction(7, host, this)
        val dispatchAdapter = LambdaAdapter(7, dispatch)
        val cObserver2 = cz.d_2(dispatchAdapter, errorHandler)
        // pageChanges gets a second, separate subscriber, so every page change reaches both
        // handlers.
        toBufferedFlowable(pageChanges).V(cObserver2)
        addToDisposables(cObserver2, host.disposables)
    }

    override fun refresh() {
        val firstPage = selectedPage.w()
        val state = host
        val callback = ActionCallbackHandler(state, 2)
        val mapper = ListMapperAdapter(4, callback)
        val map = Zy.s_2(firstPage, mapper)
        val event = host.onIndicatorClicked
        Qy.d_2.c(map.o(BaseMapper(4, event as PageEventHandler), Ry.a_2.e) as Ty.j_2)
    }
}
