/*
 * Runs one of four unrelated screen actions chosen by type, casting target and argument to what
 * that action needs. Type 0 saves the valnoLio list, product tags, watched-product history and
 * banners from a search-prepare response into the repository's stores. Type 1 removes a user
 * through the card list view model. Type 2 passes a string to a layout's mapper. Any other type
 * launches an inquiry call task for a user key.
 */
package app.feed3

import app.call.BiFunctionAdapter
import app.coroutines.CoroutineLauncher
import app.event.InquiryEvent
import app.imagepicker.EventRefFunction
import app.inquiry.InquiryCallTask
import app.layout.BiMapperLayout
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.data.api.responses.SearchPrepareResponse
import show.grip.presentation.main.cards.CardListFragment

class MainScreenAction(
    private val type: Int,
    private val target: Any,
    private val argument: Any,
) : () -> Unit {
    // type selects which screen action runs.
    override fun invoke() {
        when (this.type) {
            0 -> {
                // A target or argument of the wrong class for the given type makes these casts
                // throw ClassCastException.
                val response = this.argument as SearchPrepareResponse
                val valnoLioList = response.valnoLioList
                val repository = this.target as SearchRepositoryImpl
                // Each store gets its own fixed key turned into an id by entryListIdGenerator, and
                // each save passes true as its second argument.
                repository.valnoLioStore.save(repository.entryListIdGenerator.idFor("SearchHomeValnoLio"), true, valnoLioList)
                val productTagList = response.productTagList
                val generator = repository.entryListIdGenerator
                repository.productTagStore.save(generator.idFor("SearchHomeProductCategory"), true, productTagList)
                val watchedProductHistoryList = response.watchedProductHistoryList
                repository.recentProductStore.save(generator.idFor("SearchHomeRecentProduct"), true, watchedProductHistoryList)
                val bannerList = response.bannerList
                repository.bannerStore.save(generator.idFor("Banner"), true, bannerList)
            }
            1 -> {
                val viewModel = (this.target as CardListFragment).viewModel
                val userId = this.argument as String
                // Completion does nothing, and errors go to EventRefFunction through its wrapper.
                // Adding the subscription to the view model's disposables ties its disposal to
                // theirs.
                viewModel.repository.removeUser(userId)
                    .subscribe(Functions.EMPTY_ACTION, ObservableExpandMap(17, EventRefFunction(viewModel)))
                    .addTo(viewModel.disposables)
            }
            2 -> {
                (this.target as BiMapperLayout).mapper.execute(this.argument as String)
            }
            else -> {
                val userKey = (this.argument as InquiryEvent.InquiryCallRequest).userKey
                val adapter = this.target as BiFunctionAdapter
                // The scope is obtained from the adapter's scopeProvider each time this action
                // runs.
                CoroutineLauncher.launch(adapter.scopeProvider.invoke(), null, InquiryCallTask(5, adapter, userKey))
            }
        }
    }
}
