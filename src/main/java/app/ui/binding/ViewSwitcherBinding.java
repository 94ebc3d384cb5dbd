package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.contract.ExtendedScreenContract;

/**
 * Abstract binding for a layout with a search-bar header and a ViewPager pager. Three local
 * observable fields are reserved for the subclass.
 */
public abstract class ViewSwitcherBinding extends ViewDataBinding {

	public ExtendedScreenContract model;

	public static final int bindingVersion = 0;

	@NonNull
	public final SearchBarBinding headerView;

	@NonNull
	public final ViewPager pager;

	public ViewSwitcherBinding(Object object, View view, SearchBarBinding searchBarBinding,
							   ViewPager viewSwitcher) {
		super(object, view, 3);
		this.headerView = searchBarBinding;
		this.pager = viewSwitcher;
	}

	public abstract void setModel(ExtendedScreenContract extendedScreenContract);
}
