/*
 * Abstract data binding for layout share_dialog_view. It holds the share list view and the items
 * LiveData, and leaves setShareItems to the concrete subclass, which inflate returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.media.info.MediaItemInfo;
import co.dalleno.share.R;

/**
 * Binding of layout share_dialog_view (the share sheet): the list of share items, bound
 * to the view model's items. Its implementation is sharebinding.ShareDialogViewBindingImpl.
 */
public abstract class ShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView shareList;

  /**
   * This field is public and mutable and stays null until something assigns it; this class itself
   * never writes it.
   */
  @Nullable
  public LiveData<List<MediaItemInfo>> shareItems;

  public ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView shareList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareList = shareList;
  }

  public abstract void setShareItems(@Nullable LiveData<List<MediaItemInfo>> shareItems);

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal creates the binding registered for this layout using DataBindingUtil's
    // default component, so the returned object is the concrete subclass.
    return ViewDataBinding.<ShareDialogBinding>inflateInternal(inflater, R.layout.share_dialog_view,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
