/*
 * Shows a list-play screen of shorts. Its view model is built from the navigation argument that
 * ArgumentStore holds under the fragment's "navId" value. Once the view exists, the same stored
 * entry is read again. If that entry carries a shorts id, a comment seq and a user id, the comment
 * dialog factory is called with them.
 */
package co.dalleno.shorts.ui.listplay.quick.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.factory7.ContentCommentDialogFactory as ContentCommentDialogCreator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.feed.argument.ArgumentStore
import quickshorts.QuickShortsListPlayViewModel
import shorts.usecase.ShortsKeyDomain
import app.convert.orZero
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class QuickShortsListPlayFragment : Hilt_QuickShortsListPlayFragment() {

    @Inject
    lateinit var navigationArgument: ArgumentStore

    @Inject
    lateinit var viewModelFactory: QuickShortsListPlayViewModel.QuickShortsListPlayViewModelFactory

    @Inject
    lateinit var commentDialogCreator: ContentCommentDialogCreator

    override val listPlayViewModel: QuickShortsListPlayViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = ViewModelFactoryProducer {
            // The view model gets a ShortsKeyDomain made from the entry's initial shorts id and
            // cover url, or null when the store returns no entry. This lambda runs only when the
            // view model is first created.
            viewModelFactory.create(navigationArgument.get(arguments?.getLong("navId").orZero())?.let { ShortsKeyDomain(it.initialShortsId, it.coverUrl) })
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navId = arguments?.getLong("navId").orZero()
        // Bundle.getLong gives 0 for a missing key, so a bundle without "navId" looks up entry 0.
        val data = navigationArgument.get(navId)
        if (data != null) {
            val initialShortsId = data.initialShortsId
            val commentSeq = data.commentSeq
            val userId = data.userId
            // The comment dialog opens only when all three values were passed in
            if (initialShortsId != null && commentSeq != null && userId != null)
                // The factory takes the shorts id, then the user id, then the comment seq, which
                // is not the order the values were read above.
                commentDialogCreator.create(initialShortsId, userId, commentSeq)
        }
    }

}
