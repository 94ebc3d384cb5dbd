/*
 * Turns an inflated root view into its data-binding object for two layouts, and turns a layout tag
 * string back into a layout id. getDataBinder maps the requested layout id through layoutIds to a
 * local index, checks the root view's tag, collects the child views with
 * BindingAccess.mapBindings, then builds LayoutBindingImpl or RowBindingImpl, marks every dirty
 * bit and invalidates it. getLayoutId reads LayoutTagLookup for the reverse direction, and
 * collectDependencies returns three further mappers.
 */
package co.dalleno.booster.ui;

import app.adapter.DialogFactory;

import show.grip.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding9.LayoutBindingImpl;
import app.binding9.RowBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local index 1 or 2 that picks the switch case
   * in getDataBinder; an id that is not present reads as 0.
   */
  public static final SparseIntArray layoutIds;
  static {
    layoutIds = new SparseIntArray(2);
    layoutIds.put(R.layout.booster_guide_dialog_view, 1);
    layoutIds.put(R.layout.booster_item_view, 2);
  }
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added; a new instance of each is created on every call.
    var result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.dalleno.common.recyclerview.DataBinderMapperImpl());
    result.add(new co.dalleno.common.ui.DataBinderMapperImpl());
    return result;
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int type) {
    // Example: type R.layout.booster_item_view gives 2 and reaches case 2; any other layout gives
    // 0, skips the block and returns null.
    int localizedLayoutId = layoutIds.get(type);
    if(localizedLayoutId > 0) {
      var tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1:{
            // Only this exact tag string is accepted; any other non-null tag falls to the
            // IllegalArgumentException below.
            if("layout/booster_guide_dialog_view_0".equals(tag)) {
              // The array has 8 slots, indexes 0 to 7, which the casts below read; a view of
              // another type at an index fails with ClassCastException.
              Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 8, null, LayoutBindingImpl.viewIndexes);
              FrameLayout layout = (FrameLayout) bindings[0];
              TextView textView5 = (TextView) bindings[5];
              TextView textView3 = (TextView) bindings[3];
              TextView textView2 = (TextView) bindings[2];
              ImageView imageView1 = (ImageView) bindings[1];
              TextView textView4 = (TextView) bindings[4];
              View view6 = (View) bindings[6];
              Button button = (Button) bindings[7];
              LayoutBindingImpl binding = new LayoutBindingImpl(view, button, layout, textView5, textView4, bindingComponent);
              // -1L sets all 64 bits, so every dirty flag is on before the first evaluation.
              binding.dirtyFlags = -1L;
              binding.container.setTag(null);
              // attaches the binding to its root view
              view.setTag(2131363095, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for booster_guide_dialog_view is invalid. Received: " + tag);
          }
          case  2:{
            if("layout/booster_item_view_0".equals(tag)) {
              // Six slots here, indexes 0 to 5; index 0 is the root ConstraintLayout, whose tag is
              // cleared below.
              Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 6, null, RowBindingImpl.viewIndexes);
              TextView textView4 = (TextView) bindings[4];
              ImageView imageView2 = (ImageView) bindings[2];
              LinearLayoutCompat layout1 = (LinearLayoutCompat) bindings[1];
              TextView textView3 = (TextView) bindings[3];
              TextView textView5 = (TextView) bindings[5];
              RowBindingImpl binding = new RowBindingImpl(bindingComponent, view, textView4, imageView2, layout1, textView3, textView5);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              BindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for booster_item_view is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int type) {
    // Every path of this overload returns null; it only returns early on an empty array and throws
    // when a known layout's first view has no tag.
    if(views.length == 0) {
      return null;
    } else if(layoutIds.get(type) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public final int getLayoutId(String tag) {
    // A null tag and a tag absent from tagToLayoutId both give 0; a hit is unboxed from Integer to
    // int.
    if(tag == null) {
      return 0;
    } else {
      Integer l = LayoutTagLookup.tagToLayoutId.get(tag);
      return l == null ? 0 : l;
    }
  }
  public static final class LayoutTagLookup {
    public static final HashMap<String, Integer> tagToLayoutId;
    static {
      // Sized for two entries; putEntries receives the map together with both layout ids and both
      // tag strings.
      tagToLayoutId = new HashMap<String, Integer>(2);
      DialogFactory.putEntries(R.layout.booster_guide_dialog_view,tagToLayoutId,"layout/booster_guide_dialog_view_0",R.layout.booster_item_view,"layout/booster_item_view_0");
    }
  }
}
