/*
 * Holds a PublishRelay of category filters, which delivers each accepted filter only to
 * subscribers already subscribed, with no replay.
 */
package show.grip.presentation.categoryfilterselection

import android.app.Application
import com.jakewharton.rxrelay3.PublishRelay
import show.grip.domain.model.CategoryFilter
import app.viewmodel2.BaseViewModel

class CategoryFilterSelectionSharedViewModel(application: Application) : BaseViewModel(application) {
    val categoryFilters: PublishRelay<CategoryFilter> = PublishRelay.create()
}
