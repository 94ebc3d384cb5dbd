/*
 * Binds a TitleBarState to a TitleBar, a button and an inner ConstraintLayout. The model's
 * content-visible and title LiveData are observed in slots 0 and 1, which set bits 0x1 and 0x2.
 * Setting the model sets 0x4 and full invalidation sets 0x10. executeBindings toggles the inner
 * layout's visibility and sets the title-bar text. On full invalidation it also attaches three
 * ClickAdapters, whose ids select the model action in onItemClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.TitleBarBindings;
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.ui.contract.TitleBarState;

import show.grip.presentation.shared.view.TitleBar;

public final class TitleBarBindingImpl extends TitleBarBinding5 implements ClickAdapter.Callback {

  /**
   * Extra ids handed to mapBindings so these views land at indices 4, 5 and 6 of the result array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    TitleBarBindingImpl.sViewsWithIds.put(2131362960, 4);
    TitleBarBindingImpl.sViewsWithIds.put(2131362898, 5);
    TitleBarBindingImpl.sViewsWithIds.put(2131363242, 6);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout rootLayout;
  public final ClickAdapter backListener;
  public final ClickAdapter closeListener;
  public final ClickAdapter menuListener;

  public TitleBarBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View rootView) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(
        bindingComponent,
        rootView,
        7,
        null,
        TitleBarBindingImpl.sViewsWithIds
    ));
  }

  private TitleBarBindingImpl(final DataBindingComponent bindingComponent, final View rootView, final Object[] inflateResult) {
    // The superclass receives slot 3 as the button and slot 1 as the title bar; slot 0 is the
    // outer root and slot 2 is the inner layout whose visibility is bound.
    super(bindingComponent, rootView, (AppCompatButton) inflateResult[3], (TitleBar) inflateResult[1]);
    super.backButton.setTag(null);
    ((ConstraintLayout) inflateResult[0]).setTag(null);
    this.rootLayout = ((ConstraintLayout) inflateResult[2]);
    this.rootLayout.setTag(null);
    super.titleBar.setTag(null);
    this.setRootTag(rootView);
    // Ids: back 2, close 3, menu 1; onItemClick switches on these ids.
    this.backListener = new ClickAdapter(this, 2);
    this.closeListener = new ClickAdapter(this, 3);
    this.menuListener = new ClickAdapter(this, 1);
    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, final Object model) {
    // Any variable id is accepted and treated as the title model.
    this.setTitleModel((TitleBarState) model);
    return true;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Slots match updateLiveDataRegistration in executeBindings: 0 is content visibility and 1 is
    // the title.
    switch (localFieldId) {
      case 0:
        return this.onChangeTitleModelContentVisible((LiveData<Boolean>) object, fieldId);
      case 1:
        return this.onChangeTitleModelTitle((LiveData<CharSequence>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleModelContentVisible(final LiveData<Boolean> LiveData,
      final int fieldId) {
    // Only BR._all notifications dirty the field; returning true asks the framework for a rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitleModelTitle(final LiveData<CharSequence> LiveData,
      final int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setTitleModel(final TitleBarState titleModelModel) {
    this.titleModel = titleModelModel;
    synchronized (this) {
      // 0x4 lies in both 0x15 and 0x16, so a new model registers both LiveData again and refreshes
      // visibility and title.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void onItemClick(final int position, final View v) {
    // The position is the id of the ClickAdapter that fired: ids 1 and 2 both call
    // onCloseButtonClick, id 3 calls clearTitle, and any other id does nothing.
    switch (position) {
      case 1:
        final TitleBarState titleModel2 = this.titleModel;
        if (titleModel2 != null) {
          titleModel2.onCloseButtonClick();
        }
        break;
      case 2:
        final TitleBarState titleModel3 = this.titleModel;
        if (titleModel3 != null) {
          titleModel3.onCloseButtonClick();
        }
        break;
      case 3:
        final TitleBarState titleModel4 = this.titleModel;
        if (titleModel4 != null) {
          titleModel4.clearTitle();
        }
        break;
    }
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    boolean contentVisible = false;
    CharSequence tb = null;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final TitleBarState titleModel = this.titleModel;
    // 0x17 covers both LiveData bits, the model bit and full invalidation; if none is set, both
    // values keep their defaults.
    if ((dirtyFlags & 0x17L) != 0x0L) {
      // 0x15 = content LiveData (0x1), model (0x4) or full invalidation (0x10); a title-only
      // change (0x2) skips this.
      if ((dirtyFlags & 0x15L) != 0x0L) {
        LiveData<Boolean> visible = null;
        if (titleModel != null) {
          visible = titleModel.getContentVisible();
        }
        updateLiveDataRegistration(0, visible);
        // A null model or unset LiveData unboxes to false.
        contentVisible = ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null);
      }
      if ((dirtyFlags & 0x16L) != 0x0L) {
        LiveData<CharSequence> title2 = null;
        if (titleModel != null) {
          title2 = titleModel.getTitle();
        }
        updateLiveDataRegistration(1, title2);
        if (title2 != null) {
          tb = title2.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x10L) != 0x0L) {
      // On full invalidation only, the button gets closeListener (id 3), and the title bar's right
      // and left clicks get menuListener (id 1) and backListener (id 2).
      this.backButton.setOnClickListener(this.closeListener);
      TitleBarBindings.setTitleBarRightClick(this.titleBar, this.menuListener);
      TitleBarBindings.setTitleBarLeftClick(this.titleBar, this.backListener);
    }
    if ((dirtyFlags & 0x15L) != 0x0L) {
      ViewBindingAdapter.setVisibleFlag(this.rootLayout, contentVisible);
    }
    // With no model, tb stays null and is passed on as null.
    if ((dirtyFlags & 0x16L) != 0x0L) {
      TitleBarBindings.setTitleBarTitle(this.titleBar, tb);
    }
  }
}
