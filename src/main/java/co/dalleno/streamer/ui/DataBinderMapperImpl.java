/*
 * Maps data-binding layouts to binding classes for this module, but the layout tables are empty.
 * As a result both getDataBinder overloads return null and getLayoutId returns 0, and only id 0
 * has a name. collectDependencies lists the base-adapters library mapper as its one dependency.
 */
package co.dalleno.streamer.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a nonzero marker for layouts whose root view must carry a tag;
     * SparseIntArray.get returns 0 for missing keys, so with no entries the tag check never runs.
     */
    public static final SparseIntArray tagRequiredLayouts;

    static  {
        tagRequiredLayouts = new SparseIntArray(0);
    }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        int localizedLayoutId = tagRequiredLayouts.get(layoutId);
        if(localizedLayoutId > 0) {
             final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // An empty array returns null before views[0] is read; a null array throws
        // NullPointerException on the length check.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = tagRequiredLayouts.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and any tag absent from the empty map both give 0.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId != null ? layoutId.intValue() : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all"; any other id gives null, the SparseArray default.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
