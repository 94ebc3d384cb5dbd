/*
 * Gives grip_streaming_fragment's concrete binding a typed base. The five included bindings and
 * the two stubs are fixed at construction. The seven models are plain fields, and the concrete
 * binding implements their abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.cheerup.CheerUpViewModel;
import app.countdown.CountDownModel;
import edit.EditModel;
import errors.ErrorModel;
import info.InfoModel;
import interaction.InteractionModel;
import streaming.ChatMessageInfo;

/**
 * Base binding of layout grip_streaming_fragment: five included layouts, two view stubs and the
 * models handed on to the includes.
 */
public abstract class StreamingScreenBaseBinding extends ViewDataBinding {
    @NonNull
    public final CheerUpBinding cheerUp;
    @NonNull
    public final StatsBinding stats;
    @NonNull
    public final ProductDetailBinding5 productDetail;
    @NonNull
    public final ToolbarActionsBinding toolbarActions;
    /**
     * A ViewStubProxy holds its stub until the stub is inflated; getBinding returns null before
     * that, so code reaching into either stub should check isInflated first.
     */
    @NonNull
    public final ViewStubProxy contentStub;
    @NonNull
    public final ViewStubProxy headerStub;
    @NonNull
    public final ItemModelBinding itemModel;
    /**
     * All seven models start null and are filled only through the setters below; nothing in this
     * class reads them.
     */
    public ErrorModel errorModel;
    public InteractionModel interactionModel;
    public InfoModel infoModel;
    public CheerUpViewModel cheerUpViewModel;
    public CountDownModel countDownModel;
    public EditModel editModel;
    public ChatMessageInfo chatMessageInfo;

    public StreamingScreenBaseBinding(Object bindingComponent, View root, CheerUpBinding cheerUp, StatsBinding stats,
            ProductDetailBinding5 productDetail, ToolbarActionsBinding toolbarActions, ViewStubProxy contentStub,
            ViewStubProxy headerStub, ItemModelBinding itemModel) {
        // 5 local fields: the five included bindings.
        super(bindingComponent, root, 5);
        this.cheerUp = cheerUp;
        this.stats = stats;
        this.productDetail = productDetail;
        this.toolbarActions = toolbarActions;
        this.contentStub = contentStub;
        this.headerStub = headerStub;
        this.itemModel = itemModel;
    }

    /**
     * These are abstract so that callers holding the base type can hand over each model, while the
     * concrete class does the storing and passing on.
     */
    public abstract void setInteractionModel(InteractionModel interactionModel);

    public abstract void setCheerUpViewModel(CheerUpViewModel cheerUpViewModel);

    public abstract void setCountDownModel(CountDownModel countDownModel);

    public abstract void setInfoModel(InfoModel infoModel);

    public abstract void setErrorModel(ErrorModel errorModel);

    public abstract void setChatMessageInfo(ChatMessageInfo chatMessageInfo);

    public abstract void setEditModel(EditModel editModel);
}
