/*
 * Holds the DiamondMessageView of a purchase-badge chat row and passes the bound model's text to
 * it. setBindingModel and invalidateAll set the dirty flag and ask for a rebind. executeBindings
 * acts only while that flag is set and clears it first, so one model change leads to one setText.
 * The flag starts set, so the first pass runs even with no model, handing the view null text.
 */
package co.dalleno.chat.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import co.dalleno.chat.ui.view.DiamondMessageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.dalleno.chat.ui.R;
import co.dalleno.chat.ui.viewcontract.ChatSpecialItemViewMessageContract;

/**
 * Binding of chat_special_item_view_message: the message of a purchase-badge chat row, shown after its animated diamond. No observable fields,
 * so the superclass gets 0.
 */
public class ChatSpecialItemViewMessageBinding extends ViewDataBinding {
  /** The progress bar, a view with an id but no expression: slot 2 of the module mapper's mapBindings. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.loadingIndicator, 2);
  }

  @NonNull
  public final DiamondMessageView message;

  @Nullable
  protected ChatSpecialItemViewMessageContract.BindingModel mBindingModel;

  private boolean dirty = true;

  public ChatSpecialItemViewMessageBinding(Object bindingComponent, View root, DiamondMessageView message) {
    super(bindingComponent, root, 0);
    this.message = message;
  }

  public void setBindingModel(@Nullable ChatSpecialItemViewMessageContract.BindingModel bindingModel) {
    mBindingModel = bindingModel;
    dirty = true;
    requestRebind();
  }

  @Nullable
  public ChatSpecialItemViewMessageContract.BindingModel getBindingModel() {
    return mBindingModel;
  }

  @Override
  protected void executeBindings() {
    if (!dirty) return;
    dirty = false;
    ChatSpecialItemViewMessageContract.BindingModel model = mBindingModel;
    message.setText(model != null ? model.getText() : null);
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever calls for a rebind; only
    // setBindingModel and invalidateAll do.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so the model can only be given through setBindingModel, not by
    // variable id.
    return false;
  }

  @NonNull
  public static ChatSpecialItemViewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_special_item_view_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSpecialItemViewMessageBinding bind(@NonNull View root) {
    // The message view is found by id in the given root; the progress bar listed in viewsWithIds
    // gets no field here.
    return new ChatSpecialItemViewMessageBinding(null, root, root.findViewById(R.id.message));
  }
}
