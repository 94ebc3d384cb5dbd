/*
 * Declares the views of a tabbed pager screen (back button, progress bar, tab layout, title and
 * view pager) and a PagerViewModel slot that subclasses fill through setModel. The super call
 * reserves six observable-field slots for the subclass. inflate goes through inflateInternal with
 * the default binding component, so the concrete binding type comes from the data binding mapper
 * for that layout.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabBinding extends ViewDataBinding {

    public app.ui.contract.PagerViewModel model;

    public final @NonNull android.widget.ImageButton backButton;

    public final @NonNull androidx.core.widget.ContentLoadingProgressBar progressBar;

    public final @NonNull show.grip.presentation.shared.widget.tablayout.GripTabLayout tabLayout;

    public final @NonNull android.widget.TextView titleText;

    public final @NonNull androidx.viewpager.widget.ViewPager viewSwitcher;

    public TabBinding(Object _bindingComponent, android.view.View root, android.widget.ImageButton backButton, androidx.core.widget.ContentLoadingProgressBar progressBar, show.grip.presentation.shared.widget.tablayout.GripTabLayout tabLayout, android.widget.TextView titleText, androidx.viewpager.widget.ViewPager viewSwitcher) {
        super(_bindingComponent, root, 6);
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewSwitcher = viewSwitcher;
    }

    public abstract void setModel(app.ui.contract.PagerViewModel model);

    /** Inflates layout content_notice_with_qn_a_dialog_view; its implementation is TabbedPagesBinding. */
    @androidx.annotation.NonNull
    public static TabBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The mapper's result is returned as TabBinding through the type argument alone, with no
        // check here.
        return androidx.databinding.ViewDataBinding.<TabBinding>inflateInternal(inflater, show.grip.R.layout.content_notice_with_qn_a_dialog_view, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
