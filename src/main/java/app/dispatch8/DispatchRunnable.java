/*
 * A Runnable that performs one of seven small actions on a target object, chosen by an integer
 * type code. The constructor stores the target untyped, and run casts it to the class that case
 * expects. A mismatched pair of type code and target therefore fails with ClassCastException only
 * when run is called. Most cases return a flag, subject or state to an idle value; case 0 instead
 * emits a clear-input signal.
 */
package app.dispatch8;

import base.BaseViewModel;

import signin.SignInEvent;

import actions.Runnable;

import app.common2.EventUtils;

import live.grip.presentation.signin.select.viewmodel.GripLiveSignInSelectViewModel;

import live.viewmodel2.LiveViewModel;

import app.feed3.LiveRepositoryImpl;

import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel;

import show.grip.presentation.tagcontents.TagContentsViewModel;

import show.grip.presentation.search.result.product.SearchProductViewModel;

import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int type;

    /**
     * The target comes first and the type second. Any type outside 0 to 5 falls to the default
     * case.
     */
    public DispatchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Fires the clear-input signal through EventUtils.emit.
                EventUtils.emit(((GameAndChatInputViewModel) this.target).clearInputSignal);
                return;
            case 1:
                BaseViewModel viewModel = (GripLiveSignInSelectViewModel) this.target;
                Object value = viewModel.event.getValue();
                // A new LoginFlag(false) is emitted only when the current event is a LoginFlag.
                // Any other event, or a null value, is left unchanged.
                if ((value instanceof SignInEvent.LoginFlag ? (SignInEvent.LoginFlag) value : null) != null) {
                    viewModel.emitEvent(new SignInEvent.LoginFlag(false));
                }
                return;
            // Pushes an empty string into the input text subject, which clears the text.
            case 2:
                ((LiveViewModel.LiveInteractionBindingModel) this.target).inputTextSubject.onNext("");
                return;
            // Resets the error event flag on the contents state to false.
            case 3:
                ((TagContentsViewModel.ContentsState) this.target).errorEvents.set(false);
                return;
            // Pushes Boolean.FALSE into the state subject of the cache DAO.
            case 4:
                ((LiveRepositoryImpl) this.target).liveCacheDao.stateSubject.onNext(Boolean.FALSE);
                return;
            case 5:
                ((SearchProductViewModel.ProductState) this.target).navigationEvents.set(false);
                return;
            // Every type other than 0 through 5, including negative values, resets the loading
            // state here.
            default:
                ((ProductTagNavViewModel.ProductTagNavStore) this.target).loadingState.reset();
                return;
        }
    }
}
