/*
 * Abstract data-binding holder for a web page screen, driven by a WebBridgeState set through the
 * abstract setViewModel. Inside the root layout it holds a title bar, a custom web view, a divider
 * and a constraint Group. Sixteen observable local fields are declared to the base.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.WebBridgeState;

import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.view.WebDestinationWebView;

public abstract class WebPageBinding extends ViewDataBinding {
    public static final int dirtyFlagsStatic = 0;
    public WebBridgeState viewModel;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Group group;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final WebDestinationWebView webView;

    /**
     * The view argument is the binding's root, view2 becomes the divider and the constraintLayout
     * argument becomes rootLayout. The title bar comes before the group, unlike the field order.
     */
    public WebPageBinding(Object obj, View view, View view2, ConstraintLayout constraintLayout, TitleBar titleBar, Group group, WebDestinationWebView webDestinationWebView) {
        super(obj, view, 16);
        this.divider = view2;
        this.rootLayout = constraintLayout;
        this.titleBar = titleBar;
        this.group = group;
        this.webView = webDestinationWebView;
    }

    public abstract void setViewModel(WebBridgeState webBridgeState);
}
