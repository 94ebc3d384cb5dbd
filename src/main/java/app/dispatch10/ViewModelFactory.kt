/*
 * Builds one of two objects from a captured target, as a two-argument lambda whose case is chosen
 * by index. Index 0 treats target as a StoryProductDialogFragment and the two arguments as
 * lifecycle and saved-state handles, then builds the product list and cart view model through the
 * fragment's factory. Any other index treats target as a RenteNixViewModel and the arguments as a
 * chat message and the logged-in user id, and builds a ChatItemViewModel.
 */
package app.dispatch10

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.callbacks.MappingFunctionSetTwo
import app.compose.StringResourceProvider
import app.convert.BundleValueReader
import app.discover.handlers.ChatItemViewModel
import app.dispatch5.IconIdSupplier
import app.model7.ChatMessage
import app.rentenix.viewmodel.RenteNixViewModel
import app.rentenix.viewmodel.SwitchSupplier
import show.grip.domain.model.Referrer
import show.grip.presentation.story.product.StoryProductDialogFragment

/**
 * index에 따라 상품 목록/장바구니 ViewModel 또는 채팅 아이템을 만드는 람다
 */
internal class ViewModelFactory(
    @JvmField val target: Any,
    @JvmField val index: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        return when (index) {
            0 -> {
                val lifecycleHandle = first as LifecycleHandle
                val savedStateHandle = second as SavedStateHandle
                val fragment = target as StoryProductDialogFragment
                // When the fragment has no arguments, storyId falls back to the elvis default and
                // getInt yields null, which is then passed through orZero.
                val storyId = fragment.arguments?.getString("storyId") ?: ""
                val productCount = BundleValueReader.orZero(fragment.arguments?.getInt("productCount"))
                // The same story id is passed in directly and again wrapped as Referrer.Story.
                fragment.productListAndCartViewModelFactory.create(
                    fragment.storyProductViewModel,
                    fragment.inAppReviewViewModel,
                    fragment.commonBrabeLiaViewModel,
                    fragment.webFlowDialogNavigatorViewModel,
                    lifecycleHandle,
                    savedStateHandle,
                    storyId,
                    productCount,
                    Referrer.Story(storyId)
                )
            }

            else -> {
                val message = first as ChatMessage
                val loginUserId = second as String
                // The item is flagged as the user's own when message.userId equals loginUserId;
                // for example, ids "u1" and "u1" give true, while "u1" and "u2" give false.
                ChatItemViewModel(
                    (target as RenteNixViewModel).chatContext,
                    message,
                    message.userId == loginUserId,
                    false,
                    ChatItemViewModel.TextSizeMode.DEFAULT,
                    IconIdSupplier(4),
                    MappingFunctionSetTwo(11),
                    SwitchSupplier(0),
                    StringResourceProvider(4)
                )
            }
        }
    }
}
