/*
 * Consumer that, for each Unit it receives, passes the view model's disposable to disposeAndRun
 * together with a new MultiActionFunction built from 5, the view model and the holder.
 */
package app.history;

import app.convert.DisposableExtensionsKt;
import app.lazy.factory.MultiActionFunction;
import callbacks.Consumer;
import lang.Unit;
import show.grip.presentation.myhistory.productlist.HistoryOfProductListViewModel;

public final class ProductListSubscriber implements Consumer {

    public final HistoryOfProductListViewModel presenter;
    public final HistoryOfProductListViewModel.UiStateHolder holder;

    public ProductListSubscriber(HistoryOfProductListViewModel presenter,
                                 HistoryOfProductListViewModel.UiStateHolder holder) {
        this.presenter = presenter;
        this.holder = holder;
    }

    @Override
    public final void accept(Object obj) {
        // The cast checks that the value is a Unit; the value itself is not used.
        Unit it = (Unit) obj;
        HistoryOfProductListViewModel presenter = this.presenter;
        DisposableExtensionsKt.disposeAndRun(presenter.disposable,
                new MultiActionFunction(5, presenter, holder));
    }
}
