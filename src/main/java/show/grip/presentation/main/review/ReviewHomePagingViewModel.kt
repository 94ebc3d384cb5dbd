package show.grip.presentation.main.review

import android.app.Application
import androidx.lifecycle.toLiveData
import app.rentenix.viewmodel.ActionHandler
import app.ui.contract.ActionHolder
import app.usecase.CardPagingUseCase
import app.viewmodel2.BaseViewModel

class ReviewHomePagingViewModel(
    application: Application,
    reviewHomePagingUseCase: CardPagingUseCase,
) : BaseViewModel(application) {
    val pagingUseCase = reviewHomePagingUseCase

    /**
     * Exposes the paging stream as an action: each list emission from the use case is turned
     * into whether the page list is empty.
     */
    inner class PagingHolder : ActionHolder {
        private val actionLive = (
            pagingUseCase
                .observeWithLoading(Unit)
                .map { it.isEmpty() }
        ).toLiveData()

        override fun getAction() = actionLive
    }

    val pagingHolder = PagingHolder()

    /**
     * Assisted-style factory that lets the paging use case be supplied when the view model is
     * created.
     */
    interface Factory {
        fun create(reviewHomePagingUseCase: CardPagingUseCase): ReviewHomePagingViewModel
    }
}
