package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads: the data-binding processor generates it per app, merging
 * the app module's mapper (which collects the library and presentation mappers).
 *
 * The app module's mapper, {@code show.grip.DataBinderMapperImpl}, waits on the presentation
 * mapper, which is not in the build yet (README); until then the root merges the module mappers
 * that the presentation mapper collects and that are in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new co.dalleno.common.datetime.DataBinderMapperImpl());
        addMapper(new co.dalleno.content.tutorial.ui.DataBinderMapperImpl());
        addMapper(new co.dalleno.live.ui.DataBinderMapperImpl());
        addMapper(new co.dalleno.streamer.ui.DataBinderMapperImpl());
        addMapper(new MainTabRowMapper());
    }

    /**
     * The main tab row's layouts (badge_view, common_bottom_navigation_tab_view,
     * profile_navigation_tab_view), built as the presentation mapper's cases 13, 44 and 265 build
     * them, which MainTabNavDestFragment's row inflates through DataBindingUtil.
     */
    static final class MainTabRowMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View view, int layoutId) {
            Object tag = view.getTag();
            if (layoutId == 2131558443 && "layout/badge_view_0".equals(tag)) {
                app.ui.binding.EmptyStateBinding binding = new app.ui.binding.EmptyStateBinding(component, view, (android.view.View) BindingAccess.mapBindings(component, view, 1, null, null)[0]);
                binding.dirtyFlags = -1L;
                binding.badgeView.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            if (layoutId == 2131558690 && "layout/common_bottom_navigation_tab_view_0".equals(tag)) {
                Object[] views = BindingAccess.mapBindings(component, view, 4, app.ui.binding.BadgeContainerBinding.INCLUDES, null);
                app.ui.binding.BadgeContainerBinding binding = new app.ui.binding.BadgeContainerBinding((app.ui.binding.SimpleBinding) views[3], view, (android.widget.ImageView) views[1], (android.widget.TextView) views[2], component);
                binding.dirtyFlags = -1L;
                binding.iconView.setTag(null);
                ((android.view.View) views[0]).setTag(null);
                if (binding.contentHolder != null) BindingAccess.setContainedBinding(binding, binding.contentHolder);
                binding.textView.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            if (layoutId == 2131559151 && "layout/profile_navigation_tab_view_0".equals(tag)) {
                Object[] views = BindingAccess.mapBindings(component, view, 5, app.ui.binding.ProfileNavigationTabViewBinding.sIncludes, app.ui.binding.ProfileNavigationTabViewBinding.sViewsWithIds);
                app.ui.binding.ProfileNavigationTabViewBinding binding = new app.ui.binding.ProfileNavigationTabViewBinding((app.ui.binding.SimpleBinding) views[3], view, (android.widget.ImageView) views[1], (android.widget.TextView) views[2], component);
                binding.mDirtyFlags = -1L;
                ((android.view.View) views[0]).setTag(null);
                if (binding.presenter != null) BindingAccess.setContainedBinding(binding, binding.presenter);
                binding.imageView.setTag(null);
                binding.titleView.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            switch (tag == null ? "" : tag) {
                case "layout/badge_view_0": return 2131558443;
                case "layout/common_bottom_navigation_tab_view_0": return 2131558690;
                case "layout/profile_navigation_tab_view_0": return 2131559151;
                default: return 0;
            }
        }

        @Override
        public String convertBrIdToString(int localId) {
            return null;
        }
    }
}
