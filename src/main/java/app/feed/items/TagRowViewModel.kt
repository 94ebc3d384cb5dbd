/*
 * Provides the list model for a row of product tags, keeping an "opened" flag in the banner
 * payload's state and rebuilding the items from this model and the tag section when that flag
 * changes. The constructor seeds the flag with false because OpenedFlagMapper emits nothing while
 * it is missing.
 */
package app.feed.items

import androidx.lifecycle.LiveData
import adapter.BindingModelListAdapter
import app.callbacks6.CallbackAdapter
import app.common2.RxTextKt
import app.datastore.LiveDataMapper
import app.lifecycle3.BannerPayload
import app.model4.ContentListModel
import app.model7.ProductTagEntry
import app.consumer.PredicateFunctionAdapter
import app.dispatch10.ActionLambdaThree

class TagRowViewModel(
    val payload: BannerPayload,
    tagSection: TagSectionItem,
    positionHandler: LiveDataMapper,
    val onTagClick: Function1<ProductTagEntry, Unit>,
    val onMoreClick: Function0<Unit>
) : ContentListModel {

    override val itemSelectedAction: PredicateFunctionAdapter
    override val items: LiveData<List<BindingModelListAdapter.BindingModel<*>>>

    init {
        if (payload.state.h0()!!["opened"] == null) {
            payload.put("opened", false)
        }
        // distinctUntilChanged keeps repeated equal flag values from rebuilding the items.
        items = RxTextKt.toLiveData(payload.state.Y(BannerPayload.FollowingStoryPayloadListener(OpenedFlagMapper()))
            .distinctUntilChanged()
            .map(CallbackAdapter(12, ActionLambdaThree(5, this, tagSection))))
        itemSelectedAction = PredicateFunctionAdapter(6, positionHandler)
    }
}
