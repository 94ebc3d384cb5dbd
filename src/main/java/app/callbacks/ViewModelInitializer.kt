/*
 * Builds a fragment's view model from a lifecycle handle and a saved-state handle, with kind
 * choosing among three fragments. Each branch casts the held fragment, reads its factory,
 * dependencies and navigation arguments, and passes them with the handles to create. The kind must
 * match the fragment's real type, or the cast throws.
 */
package app.callbacks

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import app.web.nav.GripRunFragmentArgs
import app.search.user.SearchUserFragmentArgs
import co.dalleno.common.ui.fragment.BindingFragment
import show.grip.presentation.contentexhibition.ContentExhibitionNavDestFragment
import show.grip.presentation.griprun.GripRunFragment
import show.grip.presentation.search.result.user.SearchUserFragment

/**
 * Builds the view model of the given fragment; [kind] selects which fragment it is.
 */
class ViewModelInitializer(
    val fragment: BindingFragment,
    val kind: Int,
) : Function2<LifecycleHandle, SavedStateHandle, Any?> {

    override fun invoke(handle: LifecycleHandle, savedStateHandle: SavedStateHandle): Any? =
        when (kind) {
            // Kinds 0 and 1 use only the lifecycle handle and ignore the saved-state handle.
            0 -> {
                val f = fragment as ContentExhibitionNavDestFragment
                f.contentExhibitionViewModelFactory.create(
                    f.brabeLia,
                    f.contentExhibitionNavigator,
                    handle,
                    f.navArgs<ContentExhibitionNavDestFragmentArgs>().value.exhibitionSeq,
                )
            }
            1 -> {
                val f = fragment as SearchUserFragment
                f.searchUserViewModelFactory.create(
                    f.keywordViewModel,
                    f.brabeLia,
                    f.navigator,
                    handle,
                    f.navArgs<SearchUserFragmentArgs>().value.param,
                )
            }
            else -> {
                // Kind 2 and any unlisted value land here, and only this branch passes the
                // saved-state handle.
                val f = fragment as GripRunFragment
                // The delegate resolves once, and all three fields below come from that one args
                // object.
                val args by f.navArgs<GripRunFragmentArgs>()
                f.gripRunViewModelFactory.create(
                    f.getInkClipboardViewModel(),
                    f.getInAppReviewViewModel(),
                    f.getBrabeLiaViewModel(),
                    f.getWebFlowNavigatorViewModel(),
                    handle,
                    savedStateHandle,
                    args.webFragmentArgs,
                    args.webDestType,
                    args.inviteCode,
                )
            }
        }
}
