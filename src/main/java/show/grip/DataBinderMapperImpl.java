/*
 * Maps layout ids and view tags to data binding objects. getLayoutId turns a tag into a layout id.
 * getDataBinder uses INTERNAL_LAYOUT_ID_LOOKUP to decide whether it handles that id, and checks
 * the view tag before building the binding. convertBrIdToString knows only the _all id.
 */
package show.grip;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.List;

/**
 * Binds the live user management dialog's profile page (fragment_live_user_profile) itself and
 * leaves the other layouts to the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Key is the layout resource id and the value is the local id; only the profile layout is
     * entered, with local id 1.
     */
    public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // Layouts not in the table look up as 0 and are left to the other mappers.
        final android.util.SparseIntArray sparseIntArray
                = new android.util.SparseIntArray(0);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        sparseIntArray.put(show.grip.R.layout.fragment_live_user_profile, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 fits the two mappers added below.
        java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new show.grip.presentation.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any positive local id is treated as the profile layout; the tag then picks the binding.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The tag must match exactly, suffix included; any other tag reaches the throw below.
            if ("layout/fragment_live_user_profile_0".equals(tag)) {
                return new binding.FragmentLiveUserProfileBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_live_user_profile is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before any lookup.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For the profile layout, only an untagged first view throws; a tagged one still ends in
        // null, since no multi-view binding is built here.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Any id other than _all gives null.
        return localId == app.ui.binding.BR._all ? "_all" : null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag not in sKeys, such as a misspelled one, yields 0 rather than an exception.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

        static {
            // Same tag text that getDataBinder accepts, so a tag resolved here also passes that
            // check.
            sKeys.put("layout/fragment_live_user_profile_0", show.grip.R.layout.fragment_live_user_profile);
        }
    }
}
