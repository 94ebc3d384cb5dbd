/*
 * Binds one review feed row: title and subtitle text, an image in avatarImage, a close button
 * whose visibility follows the model, and an included review_feed_view layout that receives the
 * model's display mode. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings reads the model only when its bits are set, pushes the values to the
 * views, then runs the include's pending bindings. Taps on the close button and on the row return
 * through two ClickAdapter instances into onItemClick, which dispatches the model's event sources.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.lifecycle3.ActionDispatcher;
import app.model4.ContentEditModel;
import app.model4.ReviewFeedInflater;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.CircleFrameLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ReviewFeedItemBinding extends ContentStateBinding implements ClickAdapter.Callback {
  /**
   * Eight binding slots; the include sits under the root in slot 6, and one extra view id maps to
   * slot 7.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(8);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes.setIncludes(0, new String[]{"review_feed_view"}, new int[]{6}, new int[]{2131559183});
    sViewsWithIds.put(2131364324, 7);
  }

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageButton closeButton;

  public final ClickAdapter mCallback1;

  public final ClickAdapter mCallback2;

  /**
   * Bits: 1 include changed, 2 model set, 4 full invalidation. It starts at -1, but the
   * constructor's invalidateAll replaces it with 4.
   */
  public long mDirtyFlags = -1L;

  public ReviewFeedItemBinding(DataBindingComponent bindingBindingComponent, @NonNull View root) {
    this(bindingBindingComponent, root, mapBindings(bindingBindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ReviewFeedItemBinding(DataBindingComponent bindingBindingComponent, View root, Object[] bindings) {
    super(bindingBindingComponent, root, (ConstraintLayout)bindings[1], (IncludedCaptureViewBinding)bindings[6], (TextView)bindings[4], (TextView)bindings[3]);
    CircleFrameLayout imageContainer = (CircleFrameLayout)bindings[7];

    ((ConstraintLayout)bindings[0]).setTag(null);
    this.avatarImage = (ImageView)bindings[2];
    // Clearing tags removes the markers mapBindings used to locate the views.
    this.avatarImage.setTag(null);
    this.closeButton = (ImageButton)bindings[5];
    this.closeButton.setTag(null);
    this.rootLayout.setTag(null);
    // link the included binding back to this one
    ViewDataBinding includedBinding = this.includedLayout;
    if (includedBinding != null) {
      setContainedBinding(includedBinding);
    }
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);

    // Associates the root view with this binding so DataBindingUtil.getBinding can find it.
    setRootTag(root);
    // The callback ids cross over. mCallback1 carries id 2 and sits on closeButton, so a close tap
    // dispatches getFeedUpdates. mCallback2 carries id 1 and sits on rootLayout, so a row tap
    // dispatches getRetryEvents.
    mCallback1 = new ClickAdapter(this, 2);
    mCallback2 = new ClickAdapter(this, 1);
    // With bit 4 set, the first pass binds a null model: the texts are set to null, the close
    // button flag to false, and the include receives null.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long oldDirtyFlags;
    synchronized(this) {
      oldDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    boolean visible;
    ReviewFeedInflater.FeedItemActions viewModel;
    String imageUrl;
    String text2;
    ContentEditModel cen;
    viewModel = mViewModel;
    String textViewString;
    // Example: after setViewModel the flags are 2, and 2 & 6 is nonzero, so the getters run; with
    // a null model, the defaults are pushed to the views instead.
    if ((oldDirtyFlags & 6L) == 0l || viewModel==null) {
        imageUrl=null;
        text2=null;
        visible=false;
        cen=null;
        textViewString=null;
    } else {
        // The title goes to titleView, the footer is loaded as the image, the subtitle goes to
        // subtitleView, the display mode goes to the include, and isCollapsed drives the close
        // button's visible flag.
        imageUrl = viewModel.getTitle();
        text2 = viewModel.getFooter();
        textViewString = viewModel.getSubtitle();
        cen = viewModel.getDisplayMode();
        visible = viewModel.isCollapsed();
    }

    if ((oldDirtyFlags & 6) != 0l)  {
        ImageViewBindings.loadImage(this.avatarImage, text2, ImageType.F_W50_H50, false, false);
        ViewBindingAdapter.setVisibleFlag(this.closeButton, visible);
        this.includedLayout.setViewModel(cen);
        TextViewBindingAdapter.setText(this.titleView, imageUrl);
        TextViewBindingAdapter.setText(this.subtitleView, textViewString);
    }

    // Listeners are set only on the full-invalidation pass; they read mViewModel at click time, so
    // swapping models needs no reattachment.
    if ((oldDirtyFlags & 4) != 0l) {
        this.closeButton.setOnClickListener(this.mCallback1);
        this.rootLayout.setOnClickListener(this.mCallback2);
    }

    executeBindingsOn(this.includedLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    if (this.includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 4, which both apply masks in executeBindings include; the include
        // is invalidated too.
        mDirtyFlags = 4L;
    }
    this.includedLayout.invalidateAll();

    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean valueSet = false;

    switch (localFieldId) {
        case 0: ;
            IncludedCaptureViewBinding includedCaptureViewBinding = (IncludedCaptureViewBinding) object;

            switch (fieldId) {
                case 0: ;
                    synchronized (this) {
                        // Bit 1 lies outside both masks that executeBindings tests; it only keeps
                        // hasPendingBindings true until the next pass clears the flags.
                        mDirtyFlags |= 1L;
                    }
                    valueSet = true;
                    break;
            }
    }

    return valueSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    this.setViewModel((ReviewFeedInflater.FeedItemActions) object);
    return true;
  }

  @Override
  public final void setViewModel(ReviewFeedInflater.FeedItemActions viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void onItemClick(int callbackId, View sourceView) {
    // A null model makes either click do nothing.
    switch (callbackId) {
        case 1: ;
            ReviewFeedInflater.FeedItemActions feedItemActions = this.mViewModel;
            // viewModel != null
            if (feedItemActions != null) {
                ActionDispatcher.dispatch(feedItemActions.getRetryEvents());
            }
            break;
        case 2: ;
            ReviewFeedInflater.FeedItemActions feedItemActions1 = this.mViewModel;
            // viewModel != null
            if (feedItemActions1 != null) {
                ActionDispatcher.dispatch(feedItemActions1.getFeedUpdates());
            }
            break;
    }
  }
}
