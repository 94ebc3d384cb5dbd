/*
 * Mutable UI state holding a category list, which stays null until it is assigned.
 */
package fullcategory.state

import app.model7.HomeProductCategoryModel

data class FullCategoryUiState(
  var _categories: List<HomeProductCategoryModel>? = null,
)
