package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import remoteconfig.RemoteConfig;
import feedback.EditModel;
import features.FeatureKey;
import streaming.ChatMessageInfo;
import streaming.CheerUpViewModel;
import streaming.CountDownModel;
import streaming.ErrorModel;
import streaming.InfoModel;
import streaming.InteractionModel;

/**
 * Binds the streaming screen, which holds five included layouts and two view stubs chosen by a
 * feature switch.
 */
public final class StreamingScreenBinding extends StreamingScreenBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includess = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewwedIndices;
    public long mDirtyFlags;

    static {
        // Included layouts go into bindings slots 3 to 7 in array order; their layout ids pair up
        // by position.
        includess.a(0, new String[]{"grip_streaming_start_view", "grip_streaming_count_down_view", "grip_streaming_info_view",
                "grip_streaming_interaction_view", "video_error_feedback_view"}, new int[]{3, 4, 5, 6, 7},
                new int[]{2131558923, 2131558918, 2131558920, 2131558921, 2131559328});
        sViewwedIndices = new SparseIntArray();
        sViewwedIndices.put(2131364905, 1);
        sViewwedIndices.put(2131364904, 2);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ErrorModel errorModel = this.errorModel;
        InteractionModel interactionModel = this.interactionModel;
        InfoModel infoModel = this.infoModel;
        CheerUpViewModel cheerUpViewModel = this.cheerUpViewModel;
        CountDownModel countDownModel = this.countDownModel;
        EditModel editModel = this.editModel;
        long rebindAll = dirtyFlags & 0x1000L;
        if (rebindAll != 0L && rebindAll != 0L) {
            // The stub visibilities depend on the RTMP streamer feature switch
            dirtyFlags |= RemoteConfig.isEnabled(FeatureKey.RTMP_STREAMER_V2) ? 81920L : 40960L;
        }
        // Each model bit is combined with 0x1000, so a full rebind pushes every model into its
        // child.
        long countDownDirty = 0x1400L & dirtyFlags;
        long editDirty = 0x1800L & dirtyFlags;
        if ((0x1200L & dirtyFlags) != 0L) {
            startView.setCheerUpViewModel(cheerUpViewModel);
        }
        if (countDownDirty != 0L) {
            countDownView.setCountDownModel(countDownModel);
        }
        if ((0x1100L & dirtyFlags) != 0L) {
            infoView.setInfoModel(infoModel);
        }
        if ((0x1080L & dirtyFlags) != 0L) {
            infoView.setInteractionModel(interactionModel);
        }
        if ((0x1040L & dirtyFlags) != 0L) {
            interactionView.setErrorModel(errorModel);
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            androidx.databinding.ViewStubProxy rtmpProxy = this.rtmpStub;
            View rtmpRoot = rtmpProxy.getRoot();
            int visible = 0;
            // A stub can be shown or hidden only before it is inflated, while its root view is
            // still null. After inflation the visibility is left as is.
            if ((rtmpRoot != null ? 1 : 0) == 0) {
                rtmpProxy.getViewStub().setVisibility(RemoteConfig.isEnabled(FeatureKey.RTMP_STREAMER_V2) ? 0 : 8);
            }
            androidx.databinding.ViewStubProxy legacyProxy = this.legacyStub;
            if (legacyProxy.getRoot() == null) {
                // Exactly one of the two stubs is visible: 0 is VISIBLE and 8 is GONE, the inverse
                // of the RTMP stub.
                legacyProxy.getViewStub().setVisibility(RemoteConfig.isEnabled(FeatureKey.RTMP_STREAMER_V2) ? 8 : visible);
            }
        }
        if (editDirty != 0L) {
            errorFeedbackView.setEditModel(editModel);
        }
        // Child bindings run on every pass whether or not this binding had dirty bits.
        interactionView.X();
        startView.X();
        countDownView.X();
        infoView.X();
        errorFeedbackView.X();
        ViewDataBinding rtmpViewBinding = this.rtmpStub.b;
        if (rtmpViewBinding != null) {
            // A stub's binding exists only after it has been inflated.
            rtmpViewBinding.X();
        }
        ViewDataBinding legacyViewBinding = this.legacyStub.b;
        if (legacyViewBinding != null) {
            legacyViewBinding.X();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (interactionView.a0()) {
            return true;
        }
        if (startView.a0()) {
            return true;
        }
        if (countDownView.a0()) {
            return true;
        }
        if (infoView.a0()) {
            return true;
        }
        if (errorFeedbackView.a0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4096L;
        }
        interactionView.invalidateAll();
        startView.invalidateAll();
        countDownView.invalidateAll();
        infoView.invalidateAll();
        errorFeedbackView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        StreamingInteractionViewBinding interactionBinding = (StreamingInteractionViewBinding) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                mDirtyFlags |= 0x10L;
                                handled = true;
                            }
                        }
                        return handled;
                    }
                    StreamingCountDownViewBinding countDownBinding = (StreamingCountDownViewBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            handled = true;
                        }
                    }
                    return handled;
                }
                StreamingStartViewBinding startBinding = (StreamingStartViewBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        handled = true;
                    }
                }
                return handled;
            }
            StreamingInfoViewBinding infoBinding = (StreamingInfoViewBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    handled = true;
                }
            }
            return handled;
        }
        VideoErrorFeedbackViewBinding errorFeedbackBinding = (VideoErrorFeedbackViewBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.B_2 owner) {
        super.setLifecycleOwner(owner);
        interactionView.m0(owner);
        startView.m0(owner);
        countDownView.m0(owner);
        infoView.m0(owner);
        errorFeedbackView.m0(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return false;
    }

    @Override
    public final void setInteractionModel(InteractionModel interactionModel) {
        this.interactionModel = interactionModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setCheerUpViewModel(CheerUpViewModel cheerUpViewModel) {
        this.cheerUpViewModel = cheerUpViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void setCountDownModel(CountDownModel countDownModel) {
        this.countDownModel = countDownModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void setInfoModel(InfoModel infoModel) {
        this.infoModel = infoModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setErrorModel(ErrorModel errorModel) {
        this.errorModel = errorModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    @Override
    public final void setChatMessageInfo(ChatMessageInfo chatMessageInfo) {
        this.chatMessageInfo = chatMessageInfo;
    }

    @Override
    public final void setEditModel(EditModel editModel) {
        this.editModel = editModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    public StreamingScreenBinding(Object bindingComponent, View root, StreamingStartViewBinding startView,
            StreamingCountDownViewBinding countDownView, StreamingInfoViewBinding infoView,
            StreamingInteractionViewBinding interactionView, androidx.databinding.ViewStubProxy rtmpStub,
            androidx.databinding.ViewStubProxy legacyStub, VideoErrorFeedbackViewBinding errorFeedbackView) {
        super(bindingComponent, root, startView, countDownView, infoView, interactionView, rtmpStub, legacyStub,
                errorFeedbackView);
    }
}
