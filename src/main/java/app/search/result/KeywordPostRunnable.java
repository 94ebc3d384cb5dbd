/*
 * RxJava Action that pushes false to the holder's visibility stream and then posts the first
 * keyword's text to the view model's keywordEvents.
 */
package app.search.result;

import java.util.List;

import show.grip.domain.model.SearchRegistrableKeyword;
import show.grip.presentation.search.result.product.SearchProductViewModel;

public final class KeywordPostRunnable implements io.reactivex.rxjava3.functions.Action {
    public final SearchProductViewModel.KeywordState holder;
    public final SearchProductViewModel viewModel;
    public final List keywords;

    public KeywordPostRunnable(SearchProductViewModel.KeywordState holder, SearchProductViewModel viewModel, List keywords) {
        this.holder = holder;
        this.viewModel = viewModel;
        this.keywords = keywords;
    }

    @Override
    public final void run() {
        // Runs before the post, so visibility is already false when the keyword event is queued.
        this.holder.visibility.onNext(Boolean.FALSE);
        // Only element 0 is used; an empty list throws IndexOutOfBoundsException and an element of
        // another type throws ClassCastException.
        this.viewModel.keywordEvents.postValue(((SearchRegistrableKeyword)this.keywords.get(0)).getKeyword());
    }
}
