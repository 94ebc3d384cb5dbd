package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.GameSelectViewModel;
import show.grip.R;

/**
 * Binding of layout dialog_game_and_chat_input (hgame): the game list (recyclerView) above the
 * included chat input row (chatEditViewBinding), bound to panelState.
 */
public abstract class DialogGameAndChatInputBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ChatEditViewBinding chatEditViewBinding;

  @Bindable
  protected GameSelectViewModel mPanelState;

  protected DialogGameAndChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ChatEditViewBinding chatEditViewBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.chatEditViewBinding = chatEditViewBinding;
  }

  public abstract void setPanelState(@Nullable GameSelectViewModel panelState);

  @Nullable
  public GameSelectViewModel getPanelState() {
    return mPanelState;
  }

  @NonNull
  public static DialogGameAndChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogGameAndChatInputBinding>inflateInternal(inflater,
        R.layout.dialog_game_and_chat_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
