/*
 * Tab entry for BindingModelListTabView, keyed by tabId, whose model is a PairIntState pairing the
 * title resource id with the icon resource id.
 */
package app.ui.tabs;

import app.model4.PairIntState;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.shared.view.BindingModelListTabView;

public final class TabItem implements BindingModelListTabView.Tab {

    public final int f_tabId;
    public final int f_titleResId;
    public final int f_iconResId;
    @NotNull
    public final PairIntState f_contentProvider;

    public TabItem(int tabId, int titleResId, int iconResId) {
        f_tabId = tabId;
        f_titleResId = titleResId;
        f_iconResId = iconResId;
        // The anonymous PairIntState copies both ids once at construction; because the ids are
        // final, getFirst and getSecond always match this tab.
        f_contentProvider = new PairIntState() {
            public final int first;
            public final int second;

            {
                first = TabItem.this.f_titleResId;
                second = TabItem.this.f_iconResId;
            }

            @Override
            public final int getFirst() {
                return first;
            }

            @Override
            public final int getSecond() {
                return second;
            }
        };
    }

    @Override
    public final Object getModel() {
        return f_contentProvider;
    }

    @Override
    public final Object getStableId() {
        // tabId is autoboxed to an Integer for the stable id, so two tabs with equal ids give
        // stable ids that compare equal through Integer.equals.
        return f_tabId;
    }

    @Override
    public final int getTabId() {
        return f_tabId;
    }
}
