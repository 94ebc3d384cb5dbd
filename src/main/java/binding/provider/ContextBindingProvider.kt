package binding.provider

import android.content.Context
import androidx.core.view.isVisible
import app.ui.binding.ItemCardBinding2
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide
import show.grip.R
import ui.state.ProductPreviewUiState

/**
 * Both members are suppliers, so the binding and context are read when invoked, not at
 * construction.
 */
class ContextBindingProvider(
    val getBinding: () -> ItemCardBinding2,
    val requireContext: () -> Context
) {
    /**
     * Rebinds the whole preview card on each state, including visibility and horizontal offset
     * (RenteNixInflateListener collects the view model's product preview).
     */
    fun onChanged(uiState: ProductPreviewUiState) {
        val binding = getBinding()
        with(uiState) {
            binding.root.isVisible = isVisible
            binding.root.translationX = translateX
        }
        with(uiState.product) {
            // The count view is the card's title (item_details_title): it gets the product name,
            // and the price view gets the price.
            binding.priceText.text = price
            binding.countText.text = name
            // The flash badge is the card's remaining text view.
            binding.nameText.isVisible = isFlash
            // Requests the 250x250 variant by appending its postfix to the base URL.
            Glide
                .with(requireContext())
                .load(imageUrl + ImageType.F_W250_H250.postfix)
                .placeholder(R.drawable.ic_default_product_24)
                .error(R.drawable.ic_error_product_24)
                .into(binding.iconView)
        }
    }
}
