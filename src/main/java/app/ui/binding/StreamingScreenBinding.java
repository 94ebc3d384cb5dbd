/*
 * Binds a streaming screen built from five included child bindings and two view stubs. It passes
 * each of six models to the child that renders it, then runs the children's bindings after its
 * own. mDirtyFlags is the shared state: 0x40 through 0x800 mark the model setters, 0x1 through
 * 0x10 mark changes reported by child bindings, and 0x1000 is a full rebind. On a full rebind, a
 * remote-config feature switch decides which of the two stubs is made visible, and any inflated
 * stub binding is executed too. Setters only record state and request a rebind; executeBindings
 * does the work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import remoteconfig.RemoteConfig;
import edit.EditModel;
import app.config.FeatureKey;
import streaming.ChatMessageInfo;
import app.cheerup.CheerUpViewModel;
import app.countdown.CountDownModel;
import errors.ErrorModel;
import info.InfoModel;
import interaction.InteractionModel;

public final class StreamingScreenBinding extends StreamingScreenBaseBinding {
    /**
     * Describes the layouts included under the root (index 0): five layout names placed in binding
     * slots 3 to 7 with their layout resource ids. The 8 is the size of the binding array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"grip_streaming_start_view", "grip_streaming_count_down_view", "grip_streaming_info_view",
                "grip_streaming_interaction_view", "video_error_feedback_view"}, new int[]{3, 4, 5, 6, 7},
                new int[]{2131558923, 2131558918, 2131558920, 2131558921, 2131559328});
        // Slots 1 and 2 are found by view resource id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364905, 1);
        sViewsWithIds.put(2131364904, 2);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change arriving mid-pass schedules
            // another pass.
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
            dirtyFlags |= RemoteConfig.getBoolean(FeatureKey.RTMP_STREAMER_V2) ? 81920L : 40960L;
        }
        // Each model is handed on when its setter bit or the full-rebind bit is set. For example,
        // setCountDownModel sets 0x400, so 0x1400 & flags is nonzero and stats receives the new
        // model.
        long countDownDirty = 0x1400L & dirtyFlags;
        long editDirty = 0x1800L & dirtyFlags;
        // cheerUp gets the cheer-up model (0x200) and stats the countdown model (0x400).
        // productDetail gets both the info (0x100) and interaction (0x80) models, toolbarActions
        // the error model (0x40), and itemModel the edit model (0x800).
        if ((0x1200L & dirtyFlags) != 0L) {
            cheerUp.setCheerUpState(cheerUpViewModel);
        }
        if (countDownDirty != 0L) {
            stats.setViewModel(countDownModel);
        }
        if ((0x1100L & dirtyFlags) != 0L) {
            productDetail.setInfoModel(infoModel);
        }
        if ((0x1080L & dirtyFlags) != 0L) {
            productDetail.setInteractionModel(interactionModel);
        }
        if ((0x1040L & dirtyFlags) != 0L) {
            toolbarActions.setViewModel(errorModel);
        }
        // Stub visibility is set only on a full rebind, and for each stub only while it is still
        // uninflated, that is while getRoot is null.
        if ((dirtyFlags & 0x1000L) != 0L) {
            androidx.databinding.ViewStubProxy rtmpProxy = this.contentStub;
            View rtmpRoot = rtmpProxy.getRoot();
            // 0 is View.VISIBLE and the 8 used below is View.GONE. The switch makes exactly one
            // stub visible: contentStub when it is on, headerStub when it is off. Making a
            // ViewStub visible inflates its layout.
            int visible = 0;
            if ((rtmpRoot != null ? 1 : 0) == 0) {
                rtmpProxy.getViewStub().setVisibility(RemoteConfig.getBoolean(FeatureKey.RTMP_STREAMER_V2) ? View.VISIBLE : View.GONE);
            }
            androidx.databinding.ViewStubProxy legacyProxy = this.headerStub;
            if (legacyProxy.getRoot() == null) {
                legacyProxy.getViewStub().setVisibility(RemoteConfig.getBoolean(FeatureKey.RTMP_STREAMER_V2) ? 8 : visible);
            }
        }
        if (editDirty != 0L) {
            itemModel.setViewModel(editModel);
        }
        // Children run their pending bindings after this binding has handed them their models, so
        // they show the new values in the same pass.
        executeBindingsOn(toolbarActions);
        executeBindingsOn(cheerUp);
        executeBindingsOn(stats);
        executeBindingsOn(productDetail);
        executeBindingsOn(itemModel);
        // A stub has a binding only after it is inflated, so each stub binding is executed only
        // when non-null.
        ViewDataBinding rtmpViewBinding = this.contentStub.getBinding();
        if (rtmpViewBinding != null) {
            executeBindingsOn(rtmpViewBinding);
        }
        ViewDataBinding legacyViewBinding = this.headerStub.getBinding();
        if (legacyViewBinding != null) {
            executeBindingsOn(legacyViewBinding);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has any flag set or any of the five included children has
        // pending work.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        if (cheerUp.hasPendingBindings()) {
            return true;
        }
        if (stats.hasPendingBindings()) {
            return true;
        }
        if (productDetail.hasPendingBindings()) {
            return true;
        }
        if (itemModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4096 is the full-rebind bit 0x1000. The children are invalidated too, so the whole
            // tree rebinds on the next pass.
            mDirtyFlags = 4096L;
        }
        toolbarActions.invalidateAll();
        cheerUp.invalidateAll();
        stats.invalidateAll();
        productDetail.invalidateAll();
        itemModel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 are the included child bindings. Id 0 (ItemModelBinding) sets
        // 0x1, 1 (ProductDetailBinding5) 0x2, 2 (CheerUpBinding) 0x4, 3 (StatsBinding) 0x8 and 4
        // (ToolbarActionsBinding) 0x10. A bit is set only for BR._all notifications; other ids
        // return false.
        boolean handled = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        ToolbarActionsBinding interactionBinding = (ToolbarActionsBinding) object;
                        if (fieldId == BR._all) {
                            synchronized (this) {
                                mDirtyFlags |= 0x10L;
                                handled = true;
                            }
                        }
                        return handled;
                    }
                    StatsBinding countDownBinding = (StatsBinding) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            handled = true;
                        }
                    }
                    return handled;
                }
                CheerUpBinding startBinding = (CheerUpBinding) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        handled = true;
                    }
                }
                return handled;
            }
            ProductDetailBinding5 infoBinding = (ProductDetailBinding5) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    handled = true;
                }
            }
            return handled;
        }
        ItemModelBinding errorFeedbackBinding = (ItemModelBinding) object;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // The owner is passed to every included child so their LiveData expressions observe the
        // same lifecycle.
        super.setLifecycleOwner(owner);
        toolbarActions.setLifecycleOwner(owner);
        cheerUp.setLifecycleOwner(owner);
        stats.setLifecycleOwner(owner);
        productDetail.setLifecycleOwner(owner);
        itemModel.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // No variable is accepted through the generic path; models must be set through the typed
        // setters below.
        return false;
    }

    @Override
    public final void setInteractionModel(InteractionModel interactionModel) {
        // Each model setter stores the model, sets its dirty bit under the lock, notifies
        // observers, then requests a rebind, so the field is in place before executeBindings reads
        // it.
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

    public StreamingScreenBinding(Object bindingComponent, View root, CheerUpBinding cheerUp,
            StatsBinding stats, ProductDetailBinding5 productDetail,
            ToolbarActionsBinding toolbarActions, androidx.databinding.ViewStubProxy contentStub,
            androidx.databinding.ViewStubProxy headerStub, ItemModelBinding itemModel) {
        // Receives the already-inflated child bindings and stub proxies and hands them to the base
        // class, which holds them as the fields used above.
        super(bindingComponent, root, cheerUp, stats, productDetail, toolbarActions, contentStub, headerStub,
                itemModel);
    }
}
