/*
 * Binds a ContentMediaModel, held in the inherited state field, to a ticket row. The row shows an
 * image, title and subtitle visibility, time and price texts, a scheduled timestamp, and overlays
 * chosen from the model's SaleStatus. setVariable sets bit 1 and invalidateAll sets bit 2. The
 * next executeBindings reads every model value in one pass and pushes them to the views. A click
 * on the rounded card goes through mCallback63 to onItemClick, which dispatches the model's
 * action.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.ContentMediaModel;
import app.model7.SaleStatus;

import co.dalleno.common.datetime.ui.view.DateTimeTextView;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;

import show.grip.R;

public final class TicketItemBinding extends FourTextBinding implements ClickAdapter.Callback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Listing R.id.text_label with index 12 lets mapBindings place that view, which has no binding
    // tag, in slot 12 of the 13-slot views array.
    sViewsWithIds.put(R.id.text_label, 12);
  }

  public final ClickAdapter mCallback63;

  // Bit 1: state variable, bit 2: initial bind.
  public long mDirtyFlags = -1L;

  @NonNull
  public final RoundedConstraintLayout mboundView1;

  @NonNull
  public final ImageView mboundView2;

  @NonNull
  public final ConstraintLayout mboundView3;

  @NonNull
  public final TextView mboundView4;

  @NonNull
  public final TextView mboundView5;

  @NonNull
  public final DateTimeTextView timestampText;

  @NonNull
  public final ImageView mboundView8;

  public TicketItemBinding(DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 13, null, sViewsWithIds));
  }

  private TicketItemBinding(DataBindingComponent bindings, View root, Object[] views) {
    // The four text views at indices 11, 7, 10 and 9 go to the base class, which owns titleText,
    // subtitleText, timeText and priceText.
    super(bindings, root, (TextView) views[11], (TextView) views[7], (TextView) views[10],
        (TextView) views[9]);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    ((ConstraintLayout) views[0]).setTag(null);
    this.mboundView1 = (RoundedConstraintLayout) views[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) views[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ConstraintLayout) views[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) views[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) views[5];
    this.mboundView5.setTag(null);
    this.timestampText = (DateTimeTextView) views[6];
    this.timestampText.setTag(null);
    this.mboundView8 = (ImageView) views[8];
    this.mboundView8.setTag(null);
    this.timeText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    this.mCallback63 = new ClickAdapter(this, 1);
    // Bit 2 replaces the -1 start value. The first pass therefore attaches the click listener and,
    // since 2 lies in mask 3, also binds model values, empty ones if no model is set.
    invalidateAll();
  }

  @Override
  public final void onItemClick(int id, View view) {
    // The current model is read at click time. With no model the click is ignored.
    ContentMediaModel model = this.state;
    if (model != null) {
      ActionDispatcher.dispatch(model.getAction());
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ContentMediaModel model = this.state;
    // Mask 3 covers a new model and the initial bind. With neither set, nothing below touches the
    // views.
    long modelChanged = dirtyFlags & 3L;
    String title = null;
    SaleStatus status = null;
    boolean subtitleVisible;
    String imageUrl;
    String time;
    String price;
    boolean titleVisible;
    boolean scheduled;
    boolean soldOut;
    boolean notForSale;
    boolean notOnSale;
    boolean iconVisible;
    long timestamp;
    if (modelChanged != 0L) {
      if (model != null) {
        imageUrl = model.getImageUrl();
        timestamp = model.getTimestamp();
        title = model.getTitle();
        subtitleVisible = model.isSubtitleVisible();
        time = model.getTime();
        price = model.getPrice();
        titleVisible = model.isTitleVisible();
        status = model.getSaleStatus();
        iconVisible = model.isIconVisible();
      } else {
        // A null model leaves status null, so the checks below give notOnSale true and the other
        // three false.
        timestamp = 0L;
        imageUrl = null;
        title = null;
        time = null;
        price = null;
        iconVisible = false;
        titleVisible = false;
        subtitleVisible = false;
      }
      // Example: SOLD_OUT gives scheduled false, soldOut true, notForSale false and notOnSale
      // true, so mboundView3 and mboundView4 show. ON_SALE makes all four false and hides every
      // overlay. SCHEDULED shows mboundView3 and the timestamp.
      scheduled = status == SaleStatus.SCHEDULED;
      soldOut = status == SaleStatus.SOLD_OUT;
      notForSale = status == SaleStatus.NOT_FOR_SALE;
      notOnSale = status != SaleStatus.ON_SALE;
    } else {
      imageUrl = null;
      time = null;
      price = null;
      iconVisible = false;
      timestamp = 0L;
      scheduled = false;
      soldOut = false;
      notForSale = false;
      titleVisible = false;
      notOnSale = false;
      subtitleVisible = false;
    }
    if (modelChanged != 0L) {
      TextViewBindingAdapter.setText(this.titleText, title);
      ViewBindingAdapter.setVisibleFlag(this.titleText, titleVisible);
      ViewBindingAdapter.setVisibleFlag(this.subtitleText, subtitleVisible);
      ImageViewBindings.loadImage(this.mboundView2, imageUrl, ImageType.F_W130_H130, false, false);
      ViewBindingAdapter.setVisibleFlag(this.mboundView3, notOnSale);
      ViewBindingAdapter.setVisibleFlag(this.mboundView4, soldOut);
      ViewBindingAdapter.setVisibleFlag(this.mboundView5, notForSale);
      // The timestamp is set for every status, 0 for a null model. Only its visibility depends on
      // SCHEDULED.
      this.timestampText.setTimestamp(timestamp);
      ViewBindingAdapter.setVisibleFlag(this.timestampText, scheduled);
      ViewBindingAdapter.setVisibleFlag(this.mboundView8, iconVisible);
      TextViewBindingAdapter.setText(this.timeText, time);
      TextViewBindingAdapter.setText(this.priceText, price);
    }
    if ((dirtyFlags & 2L) != 0L) {
      // Only bit 2 attaches the listener, so a new model keeps the listener already on the card.
      this.mboundView1.setOnClickListener(this.mCallback63);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    // Any variableId is accepted. An object of another type throws ClassCastException before the
    // flag is set.
    this.state = (ContentMediaModel) object;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
    return true;
  }
}
