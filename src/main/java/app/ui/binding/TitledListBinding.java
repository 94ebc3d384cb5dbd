/*
 * Abstract holder for a titled, refreshable list screen: an icon, a title text, a RecyclerView
 * inside a NestedSwipeRefreshLayout and a TitleBar, with an AccountViewModel set through
 * setViewModel. The static inflate builds the layout by hand and returns the concrete
 * DetailHeaderBinding, attaching it only when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import show.grip.presentation.shared.view.TitleBar;

import app.ui.contract.AccountViewModel;

import show.grip.R;

public abstract class TitledListBinding extends ViewDataBinding {

    public TitledListBinding(Object bindObj, View root, ImageView icon, TextView title, RecyclerView list, NestedSwipeRefreshLayout refreshLayout, TitleBar titleBar) {
        // Six observable local-field slots are reserved in the base class.
        super(bindObj, root, 6);
        this.icon = icon;
        this.title = title;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    public static final int DEFAULT_FLAG = 0;

    public AccountViewModel viewModel;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView title;

    public abstract void setViewModel(AccountViewModel model);

    /** Inflates producer_reviews_view, whose binding is DetailHeaderBinding (DataBinderMapperImpl). */
    @NonNull
    public static TitledListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent only supplies layout params here; with attachToRoot true, addView below is
        // called on it, so it must not be null then.
        View view = inflater.inflate(R.layout.producer_reviews_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // A null binding component is passed, as in the other hand-written inflate methods.
        return new DetailHeaderBinding(null, view);
    }
}
