package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import binding.ContentBinding;

/**
 * Binding of layout chat_edit_view (hgame): the chat input row included in
 * dialog_game_and_chat_input, its text field and action button, bound to chatEditState.
 */
public abstract class ChatEditViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final AppCompatButton actionButton;

  @Bindable
  protected ContentBinding mChatEditState;

  protected ChatEditViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inputEditText, AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEditText = inputEditText;
    this.actionButton = actionButton;
  }

  public abstract void setChatEditState(@Nullable ContentBinding chatEditState);

  @Nullable
  public ContentBinding getChatEditState() {
    return mChatEditState;
  }
}
