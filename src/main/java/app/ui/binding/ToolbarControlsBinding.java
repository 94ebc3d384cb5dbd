/*
 * Abstract data-binding holder that composes five included sub-bindings and two h_2 fields, and
 * exposes seven listener variables, each with an abstract setter implemented by subclasses. The
 * constructor stores the nested bindings in final fields and declares five observable local fields
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.edit.EditModel;
import app.live.ChatMessageInfo;
import app.live.CheerUpViewModel;
import app.live.CountDownModel;
import app.live.ErrorModel;
import app.live.InfoModel;
import app.live.InteractionModel;

public abstract class ToolbarControlsBinding
extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    /**
     * Listener numbering does not follow view numbering; for example, fourthListener is a
     * CountDownModel, while the CountDown binding is secondView.
     */
    public CheerUpViewModel firstListener;
    public ErrorModel secondListener;
    public InfoModel thirdListener;
    public CountDownModel fourthListener;
    public InteractionModel fifthListener;
    public EditModel sixthListener;
    public ChatMessageInfo seventhListener;
    @NonNull
    public final StartViewBinding firstView;
    @NonNull
    public final ErrorFeedbackBinding fifthView;
    @NonNull
    public final CountDownViewBinding secondView;
    @NonNull
    public final InfoViewBinding thirdView;
    @NonNull
    public final InteractionViewBinding fourthView;
    @NonNull
    public final androidx.databinding.h_2 firstTextField;
    @NonNull
    public final androidx.databinding.h_2 secondTextField;

    /**
     * Parameters map to fields by position, not in field order. The CountDown, Info and
     * Interaction bindings fill secondView, thirdView and fourthView, and the
     * ErrorFeedbackBinding, passed last, fills fifthView.
     */
    public ToolbarControlsBinding(Object object, View view, StartViewBinding startViewBinding, CountDownViewBinding countDownViewBinding, InfoViewBinding infoViewBinding, InteractionViewBinding interactionViewBinding, androidx.databinding.h_2 firstTextField, androidx.databinding.h_2 secondTextField, ErrorFeedbackBinding errorFeedbackBinding) {
        super(object, view, 5);
        this.firstView = startViewBinding;
        this.secondView = countDownViewBinding;
        this.thirdView = infoViewBinding;
        this.fourthView = interactionViewBinding;
        this.firstTextField = firstTextField;
        this.secondTextField = secondTextField;
        this.fifthView = errorFeedbackBinding;
    }

    public abstract void setFifthListener(InteractionModel listener);

    public abstract void setFirstListener(CheerUpViewModel listener);

    public abstract void setFourthListener(CountDownModel listener);

    public abstract void setSecondListener(ErrorModel listener);

    public abstract void setSeventhListener(ChatMessageInfo listener);

    public abstract void setSixthListener(EditModel listener);

    public abstract void setThirdListener(InfoModel listener);
}
