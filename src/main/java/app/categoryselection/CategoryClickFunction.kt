/*
 * Handles clicks on category rows as a bound two-argument function reference whose receiver is a
 * CategorySelectionViewModel. Clicking a category with children sets the view model's
 * selectedCategory. Clicking a leaf toggles selectedSubCategory and mirrors the result into the
 * shared view model, then posts a SelectCategory touch event. The item view model passes its
 * folded flag as isTop, so clicking a folded parent selects it and clicking an unfolded parent
 * clears the selection.
 */
package app.categoryselection

import show.grip.presentation.categoryselection.TouchEvent
import app.convert.toOptional
import app.model7.ContentCategoryEntry
import app.util.BooleanUtils
import show.grip.presentation.categoryselection.CategorySelectionSharedViewModel
import java.util.Optional
import kotlin.jvm.internal.FunctionReference

class CategoryClickFunction(categoryViewModel: CategorySelectionViewModel) :
    FunctionReference(
        2,
        categoryViewModel,
        CategorySelectionViewModel::class.java,
        "onClick",
        "onClick(Lshow/grip/domain/model/ContentCategoryEntry;Z)V",
        0
    ),
    Function2<ContentCategoryEntry, Boolean, Any?> {

    override fun invoke(category: ContentCategoryEntry, isTop: Boolean) {
        // The receiver is the view model bound in the constructor, so the cast holds for instances
        // built here.
        val categoryViewModel = receiver as CategorySelectionViewModel
        if (category.hasChildren) {
            categoryViewModel.selectedCategory.accept(
                if (isTop) category.toOptional() else Optional.empty()
            )
        } else {
            val shared = categoryViewModel.selectedSubCategory
            // selected is true only when the relay holds a present Optional; a null value or an
            // empty Optional both count as unselected.
            val selected = BooleanUtils.isTrue(shared.value?.isPresent)
            val sharedViewModel: CategorySelectionSharedViewModel = categoryViewModel.sharedViewModel
            // A second click on the already selected sub category clears the selection.
            if (!selected || shared.value?.get()?.categorySeq != category.categorySeq) {
                shared.accept(category.toOptional())
                sharedViewModel.selectedCategory.accept(category.toOptional())
            } else {
                shared.accept(Optional.empty())
                sharedViewModel.selectedCategory.accept(Optional.empty())
            }
            // The non-null assertion relies on shared holding a value after one of the accept
            // calls above.
            categoryViewModel.events.postValue(TouchEvent.SelectCategory(shared.value!!))
        }
    }
}
