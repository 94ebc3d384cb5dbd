/*
 * Holds a chat row's message TextView and copies the bound model's text into it. setBindingModel
 * stores the model, sets the dirty flag and asks for a rebind, and executeBindings acts only while
 * that flag is set.
 */
package co.dalleno.chat.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.dalleno.chat.ui.R;
import co.dalleno.chat.ui.viewcontract.ChatItemViewMessageContract;

/**
 * Binding of chat_item_view_message: the message text of a normal chat row. No observable fields,
 * so the superclass gets 0.
 */
public class ChatItemViewMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @Nullable
  protected ChatItemViewMessageContract.BindingModel mBindingModel;

  /**
   * Starts true so the first executeBindings fills the text even if no model was ever set. A null
   * model then gives null text, which a TextView shows as empty.
   */
  private boolean dirty = true;

  public ChatItemViewMessageBinding(Object bindingComponent, View root, TextView message) {
    super(bindingComponent, root, 0);
    this.message = message;
  }

  public void setBindingModel(@Nullable ChatItemViewMessageContract.BindingModel bindingModel) {
    mBindingModel = bindingModel;
    dirty = true;
    requestRebind();
  }

  @Nullable
  public ChatItemViewMessageContract.BindingModel getBindingModel() {
    return mBindingModel;
  }

  @Override
  protected void executeBindings() {
    if (!dirty) return;
    // The flag is cleared before the model is read, so later rebind requests with no new model
    // leave the text alone.
    dirty = false;
    ChatItemViewMessageContract.BindingModel model = mBindingModel;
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @NonNull
  public static ChatItemViewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the row's own root rather than the
    // parent. The root is added by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_view_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemViewMessageBinding bind(@NonNull View root) {
    return new ChatItemViewMessageBinding(null, root, root.findViewById(R.id.message));
  }
}
