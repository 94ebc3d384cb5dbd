/*
 * Base FrameLayout that creates a Hilt ViewComponentManager when first needed and exposes its
 * component through h(). The two-argument constructor resolves that component once, guarded by
 * injected. The three-argument constructor skips this step.
 */
package app.ui.callbacks;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import show.grip.presentation.shared.view.WebDestinationWebView;

public abstract class ComponentFrameLayout extends FrameLayout implements Ex.b_2 {
    public ViewComponentManager componentManager;
    public boolean injected;

    public ComponentFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public ComponentFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // injected stops the resolve step from running twice on one instance.
        if (!this.injected) {
            this.injected = true;
            // The view has no members to inject; only the component is resolved.
            WebViewEntryPoint entryPoint = (WebViewEntryPoint) h();
            WebDestinationWebView view = (WebDestinationWebView) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Object h() {
        // The manager is created on the first call, so the constructor's call to h() builds it,
        // and later calls reuse the same manager.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this);
        }
        return this.componentManager.h();
    }
}
