/*
 * Abstract data-binding holder for a list screen. It holds a header binding and a page binding
 * included as nested bindings, plus a progress bar, an action button, a title, a container, a
 * RecyclerView and a swipe-refresh layout. Subclasses receive a PagerBinder.PagerViewModel and a
 * ListScreenViewModel through the two abstract setters. inflate builds the concrete
 * ListScreenBinding7.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.PagerBinder;
import app.ui.contract.ListScreenViewModel;


import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

public abstract class ListScreenBinding10 extends ViewDataBinding {
  public static final int NO_VALUE;

  static {
    NO_VALUE = 0;
  }

  public ListScreenBinding10(Object _bindingComponent, View _root,
      PagerBinding headerBinding, ContentLoadingProgressBar progressBar,
      AppCompatButton actionButton, TextView titleView, ConstraintLayout container,
      ButtonBarBinding3 pageBinding, RecyclerView recyclerView,
      NestedSwipeRefreshLayout refreshLayout) {
    // Nine observable slots are reserved for the subclass's registrations.
    super(_bindingComponent, _root, 9);
    this.headerBinding = headerBinding;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.container = container;
    this.pageBinding = pageBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public final PagerBinding headerBinding;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ButtonBarBinding3 pageBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedSwipeRefreshLayout refreshLayout;

  public PagerBinder.PagerViewModel itemState;

  public ListScreenViewModel viewModel;

  public abstract void setItemState(PagerBinder.PagerViewModel itemState);

  public abstract void setViewModel(ListScreenViewModel viewModel);

    /** The notice list screen (ListScreenBinding7 on layout notice_list_view, as DataBinderMapperImpl keys it). */
    @NonNull
    public static ListScreenBinding10 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating against root without attaching still gives the view root's layout parameters.
        // The view is added afterwards only when asked, so root must be non-null whenever
        // attachToRoot is true.
        View view = inflater.inflate(2131559098, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new ListScreenBinding7(null, view);
    }
}
