/*
 * Abstract binding base that holds a GripRtmpStreamerView and a ChatMessageInfo item. A subclass
 * supplies setItem, and the constructor passes 8 to ViewDataBinding as the local field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.chat.ChatMessageInfo;

import co.dalleno.android.streamer.view.GripRtmpStreamerView;

public abstract class StreamerViewBinding extends ViewDataBinding {

  @NonNull
  public final GripRtmpStreamerView streamerView;
  public ChatMessageInfo item;

  public StreamerViewBinding(final Object _bindingComponent, final View _root, final GripRtmpStreamerView streamerView) {
    super(_bindingComponent, _root, 8);
    this.streamerView = streamerView;
  }

  public abstract void setItem(final ChatMessageInfo item);
}
