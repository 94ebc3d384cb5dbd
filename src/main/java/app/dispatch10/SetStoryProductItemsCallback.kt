/*
 * Handles the web page's product list callback for a story. It writes the returned product keys
 * into the view model's argument store as the story's product entity, keyed by story id, then
 * closes the web flow.
 */
package app.dispatch10

import app.model6.PlaybackEntity
import app.model5.StoryProductDomain
import app.feed.argument.ArgumentStore
import show.grip.domain.model.SaleableProductListWebCallbackData
import show.grip.presentation.story.product.StoryProductSelectionViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel

class SetStoryProductItemsCallback(
  val viewModel: StoryProductSelectionViewModel,
  val storyId: Long,
  val webCallback: WebFlowViewModel.WebFlowNavigator
) : (SaleableProductListWebCallbackData.Param) -> Unit {
  override fun invoke(param: SaleableProductListWebCallbackData.Param) {
    val productKeyList: List<String> = param.items
    val storyProductDomain = StoryProductDomain(productKeyList)
    val repository: ArgumentStore = viewModel.argsStore
    repository.setStoryProductArgumentAt.repository.putEntity(storyId, PlaybackEntity.StoryProductEntity(productKeyList))
    // Runs after the write, so the web flow closes only once the product keys are in the store.
    webCallback.close()
  }
}
