/*
 * Holds a relay that hands the chosen category, or an empty Optional, between screens of one
 * activity; the relay keeps no value, so only current subscribers receive it.
 */
package show.grip.presentation.categoryselection

import android.app.Application
import java.util.Optional
import javax.inject.Inject
import app.model7.ContentCategoryEntry
import com.jakewharton.rxrelay3.PublishRelay
import app.viewmodel2.BaseViewModel

class CategorySelectionSharedViewModel
@Inject constructor(
    application: Application
) : BaseViewModel(application) {
    val selectedCategory: PublishRelay<Optional<ContentCategoryEntry>> = PublishRelay.create()
}
