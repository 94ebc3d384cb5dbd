/*
 * Handles the data binding library's lookups for this module, whose tables hold no layouts: binder
 * requests return null and tag requests return 0. collectDependencies lists the base adapters
 * mapper so the library keeps searching there.
 */
package co.dalleno.common.marquee.text;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the lookup empty, get returns 0 for any layoutId, so the tag must-exist rule never
    // applies and the result is null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0]: no views means null without a lookup.
    if (views.length == 0) {
      return null;
    }
    final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag is mapped to 0; other tags find nothing in the empty map and fall back to 0
    // through the null check.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = MarqueeTextLayoutTags.emptyTagLayouts.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // One entry, the base adapters mapper, which the library also consults for ids this module
    // does not know.
    return result;
  }

  public static final class MarqueeTextLayoutTags {
    public static final HashMap<String, Integer> emptyTagLayouts;

    static {
      emptyTagLayouts = new HashMap<String, Integer>(0);
    }
  }
}
