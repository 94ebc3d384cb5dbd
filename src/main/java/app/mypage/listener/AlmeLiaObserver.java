/*
 * Observes a lifecycle value and shows a new AlmeLiaDialogFragment through the hosting my-page
 * fragment whenever a change arrives. The dialog receives a bundle whose referrer entry is null.
 */
package app.mypage.listener;

import androidx.lifecycle.Observer;

import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment;

import app.common2.ChildFragmentKt;

import app.bundle.BundleBuilder;

import kotlin.Pair;

import show.grip.presentation.main.mypage.MyPageFragment;

public final class AlmeLiaObserver implements Observer {
    public final MyPageFragment fragment;

    public AlmeLiaObserver(MyPageFragment myPageFragment) {
        this.fragment = myPageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AlmeLiaDialogFragment almeLiaDialogFragment = new AlmeLiaDialogFragment();
        almeLiaDialogFragment.setArguments(BundleBuilder.createBundle(new Pair<>("referrer", null)));
        almeLiaDialogFragment.show(ChildFragmentKt.hideOnUserStayPauseFragmentManager(this.fragment), null);
    }
}
