/*
 * Click listener that forwards every click to the BadNetworkPresenter's onAction callback,
 * whatever view was clicked; SwitchClickListener's kind 0 does the same.
 */
package app.listener;

import android.view.View;

public final class DelegateClickListener implements View.OnClickListener {
    public final BadNetworkPresenter presenter;

    public DelegateClickListener(BadNetworkPresenter badNetworkPresenter) {
        this.presenter = badNetworkPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.onAction.invoke();
    }
}
