/*
 * Declares an abstract data binding that holds one GripRtmpStreamerViewV2 and a ChatMessageInfo
 * model field that subclasses set through setStreamerModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import chat.ChatMessageInfo;
import co.dalleno.android.streamer.view.GripRtmpStreamerViewV2;

public abstract class StreamerBinding extends ViewDataBinding {

    public ChatMessageInfo streamerModel;

    @NonNull
    public final GripRtmpStreamerViewV2 streamerView;

    public StreamerBinding(Object _bindingComponent, View _root,
        GripRtmpStreamerViewV2 streamerView) {
        // Reserves 9 local observable field slots in ViewDataBinding.
        super(_bindingComponent, _root, 9);
        this.streamerView = streamerView;
    }

    public abstract void setStreamerModel(ChatMessageInfo streamerModel);
}
