/*
 * An RxJava Action whose run performs one side effect chosen by the action code, on a param whose
 * class must match that code. Code 0 clears a RankingViewModel's isLoading flag, and code 1 emits
 * an empty Optional to a RenteNixViewModel's selection subject. The remaining codes pass false to
 * the e method of a content state's toastSubject or of a store's headerEvents.
 */
package app.presenter.tasks;

import app.rentenix.viewmodel.RenteNixViewModel;
import show.grip.presentation.productexhibition.ProductExhibitionViewModel;
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel;

import java.util.Optional;

public final class ActionRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int action;
    public final Object param;

    /**
     * In this constructor the param comes before the action code.
     */
    public ActionRunnable(Object param, int action) {
        this.action = action;
        this.param = param;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((RankingViewModel) this.param).isLoading = false;
                return;
            case 1:
                ((RenteNixViewModel) this.param).state.selectionSubject.onNext(Optional.empty());
                return;
            case 2:
                ((ProductExhibitionViewModel.ContentState) this.param).toastSubject.e(false);
                return;
            // Handles 3 and every other code; a param of the wrong class throws ClassCastException
            // from run.
            default:
                ((ProductTagNavViewModel.ProductTagNavStore) this.param).headerEvents.e(false);
                return;
        }
    }
}
