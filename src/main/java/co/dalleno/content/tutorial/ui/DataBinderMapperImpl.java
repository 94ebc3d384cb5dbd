/*
 * Data-binding mapper for a module with no bound layouts of its own. Both lookup tables are
 * created empty, so getDataBinder returns null for every id and getLayoutId returns 0 for every
 * tag. collectDependencies names the base-adapters mapper as the one other mapper to consult.
 */
package co.dalleno.content.tutorial.ui;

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
     * SparseIntArray.get returns 0 for a missing key, which the "<= 0" checks below treat as an
     * unknown layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public static final class LayoutNameLookup {
        public static final HashMap<String, Integer> nameToId = new HashMap<>(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An error is thrown only for a known layout whose view lacks a tag; with the empty table
        // every call returns null.
        if (layoutIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The empty-array check must come first, because views[0] is read next.
        if (views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag that is missing from the map gives 0, the same value as a null tag.
        Integer num = LayoutNameLookup.nameToId.get(tag);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // There are no binding ids to name, so every id maps to null.
        return null;
    }
}
