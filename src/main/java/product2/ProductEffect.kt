package product2

/**
 * UI event, not state
 */
sealed interface ProductEffect {
  /**
   * Asks the screen to open the product dialog for one shorts item.
   */
  data class ShowProductDialog(
    val shortsId: String,
  ) : ProductEffect
}
