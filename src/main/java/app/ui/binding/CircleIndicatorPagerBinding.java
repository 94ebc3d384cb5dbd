/*
 * Abstract base binding holding a CircleIndicator and a ViewPager2 handed in by the subclass, plus
 * a ContentPagingModel field for the subclass to fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.model4.ContentPagingModel;
import me.relex.circleindicator.CircleIndicator;

public abstract class CircleIndicatorPagerBinding extends ViewDataBinding {

	public ContentPagingModel model;

	public static final int bindingVersion = 0;

	@NonNull
	public final CircleIndicator indicator;

	@NonNull
	public final ViewPager2 pager;

	public CircleIndicatorPagerBinding(
			Object object,
			View view,
			CircleIndicator circleIndicator,
			ViewPager2 viewPager2
	) {
		// Reserves two local observable field ids for the subclass's registrations.
		super(object, view, 2);

		this.indicator = circleIndicator;
		this.pager = viewPager2;
	}
}
