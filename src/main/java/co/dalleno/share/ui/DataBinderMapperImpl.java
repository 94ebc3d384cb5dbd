/*
 * Turns a layout resource id plus the root view's tag into a data-binding object for this module's
 * two layouts, and maps tags back to layout ids. layoutIds sends each resource id to a small local
 * constant that drives the switch in getDataBinder, while InnerLayoutIdLookup.sKeys serves the
 * reverse lookup, so both tables must list the same layouts. Layouts not found here give null or
 * 0, which leaves the caller to try the mappers that collectDependencies returns.
 */
package co.dalleno.share.ui;

import sharebinding.ShareDialogViewBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import show.grip.R;
import ui.binding2.TitledImageBinding;

/**
 * Maps this module's layout resource ids to their binding classes. Layouts owned by other modules
 * are reached through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_SHAREDIALOGVIEW = 1;

    private static final int LAYOUT_SHAREITEMVIEW = 2;

    /**
     * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0
     * keeps meaning "not a layout of this module".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.share_dialog_view, LAYOUT_SHAREDIALOGVIEW);
        layoutIds.put(R.layout.share_item_view, LAYOUT_SHAREITEMVIEW);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.share_item_view maps to 2 and selects TitledImageBinding, while any
        // other layout id maps to 0, skips the block and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_SHAREDIALOGVIEW: {
                    // The tag must match the layout name and its variant suffix exactly, so a view
                    // tagged for another layout throws instead of getting the wrong binding class.
                    if("layout/share_dialog_view_0".equals(tag)) {
                        return new ShareDialogViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for share_dialog_view is invalid. Received: " + tag);
                }
                case  LAYOUT_SHAREITEMVIEW: {
                    if("layout/share_item_view_0".equals(tag)) {
                        return new TitledImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for share_item_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null here so that views[0] is never read out of bounds.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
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
        if (tag == null) {
            return 0;
        }
        // Unknown tags give 0 just as null does; for example "layout/share_dialog_view_0" gives
        // R.layout.share_dialog_view.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Order here is the order the dependency mappers are listed to the caller.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new co.dalleno.common.recyclerview.DataBinderMapperImpl());
        result.add(new co.dalleno.common.ui.DataBinderMapperImpl());
        return result;
    }

    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/share_dialog_view_0", R.layout.share_dialog_view);
            sKeys.put("layout/share_item_view_0", R.layout.share_item_view);
        }
    }
}
