/*
 * Abstract binding for a layout of four text views, with a CountDownModel view model set through
 * the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.countdown.CountDownModel;

public abstract class StatsBinding extends ViewDataBinding {
   @NonNull
   public final TextView titleView;
   @NonNull
   public final TextView subtitleView;
   @NonNull
   public final TextView supportingView;
   @NonNull
   public final TextView valueView;
   public CountDownModel viewModel;

   /**
    * The views are taken by position: textView1 goes to titleView, textView2 to subtitleView,
    * textView3 to supportingView and textView4 to valueView. Six local observable slots are
    * reserved.
    */
   public StatsBinding(Object bindingComponent, View root, TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
      super(bindingComponent, root, 6);
      this.titleView = textView1;
      this.subtitleView = textView2;
      this.supportingView = textView3;
      this.valueView = textView4;
   }

   public abstract void setViewModel(CountDownModel viewModel);
}
