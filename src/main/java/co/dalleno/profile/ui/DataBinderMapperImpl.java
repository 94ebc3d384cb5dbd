/*
 * Answers data binding's lookups for this module, and through collectDependencies points data
 * binding at the mappers of six other modules. Both getDataBinder overloads only check that a view
 * of a listed layout carries a tag and then return null, and getLayoutId looks tags up in
 * keyToLayoutId.
 */
package co.dalleno.profile.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

    public static final class LayoutKeyLookup {
        public static final HashMap<String, Integer> keyToLayoutId = new HashMap<>(0);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        SparseIntArray sparseIntArray = layoutIdLookup;
        // SparseIntArray.get returns 0 for a missing id, so only ids stored with a positive value
        // reach the tag check; every path returns null.
        if (sparseIntArray.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, which avoids an
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        if (layoutIdLookup.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new co.dalleno.common.datetime.DataBinderMapperImpl());
        arrayList.add(new co.dalleno.common.imagechooser.DataBinderMapperImpl());
        arrayList.add(new co.dalleno.common.number.text.DataBinderMapperImpl());
        arrayList.add(new co.dalleno.common.ui.DataBinderMapperImpl());
        arrayList.add(new co.dalleno.share.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null tag or one missing from keyToLayoutId yields 0, which Android never uses as a
        // resource id.
        if (str == null || (num = LayoutKeyLookup.keyToLayoutId.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
