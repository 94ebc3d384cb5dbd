/*
 * Reads the category of a ProductCategoryEntry, which may be null.
 */
package show.grip.presentation.main.discover.experiment

import entry.ProductCategoryEntry

object ExtractCategoryField : (ProductCategoryEntry) -> String? {
    override fun invoke(p0: ProductCategoryEntry): String? = p0.category
}
