/*
 * Declares the views and bindable variables of a data-binding layout and leaves the binding work
 * to a subclass that implements the five setters. The constructor passes 5 to ViewDataBinding as
 * the number of local fields the subclass may observe. The included bindings and the countdown
 * button are stored exactly as given. inflate goes through DataBindingUtil, which chooses the
 * concrete binding class registered for the layout, and two getters return included bindings under
 * other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.BannerListSetup.BannerListHost;
import app.ui.contract.ButtonViewModel;
import app.ui.contract.FormState;
import app.ui.contract.VisibilityState2;
import app.ui.contract.VisibilityUiState;
import show.grip.presentation.shared.view.GameResultCountDownButton;

public abstract class CountDownResultBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProfileHeaderBinding contentView;
    @NonNull
    public final ButtonBinding3 listView;
    @NonNull
    public final GameResultCountDownButton countDownButton;
    @NonNull
    public final RecyclerBinding4 progressView;
    @NonNull
    public final ProfileGroupBinding footerView;
    /**
     * These hold the bound variables; nothing in this class assigns them, so they stay null unless
     * code outside it sets them.
     */
    public ButtonViewModel countDownState;
    public FormState stateModel;
    public VisibilityUiState resultModel;
    public VisibilityState2 countDownModel;
    public BannerListHost eventCallback;

    static {
        DEFAULT_VALUE = 0;
    }

    public CountDownResultBinding(Object obj, View view, TextView titleView, ProfileHeaderBinding contentView, ButtonBinding3 listView, GameResultCountDownButton countDownButton, RecyclerBinding4 progressView, ProfileGroupBinding footerView) {
        // 5 is the count of observable local fields reserved for the subclass's registrations,
        // such as LiveData slots.
        super(obj, view, 5);
        this.titleView = titleView;
        this.contentView = contentView;
        this.listView = listView;
        this.countDownButton = countDownButton;
        this.progressView = progressView;
        this.footerView = footerView;
    }

    /**
     * Each setter receives one variable; the work of storing it and refreshing views lies with the
     * implementing subclass.
     */
    public abstract void setCountDownModel(VisibilityState2 visibilityState);

    public abstract void setCountDownState(ButtonViewModel buttonViewModel);

    public abstract void setEventCallback(BannerListHost bannerListHost);

    public abstract void setResultModel(VisibilityUiState visibilityUiState);

    public abstract void setStateModel(FormState formState);

    /** The producer's game result list (`producer_game_result_list_view`). */
    public RecyclerBinding4 getProducerGameResultListView() {
        return progressView;
    }

    /** The viewer's draw result list (`consumer_draw_result_list_view`). */
    public ProfileHeaderBinding getConsumerGameResultListView() {
        return contentView;
    }

    /** Inflates `draw_result_view`. */
    @NonNull
    public static CountDownResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The cast to this type holds only while the layout's registered binding class extends
        // CountDownResultBinding; attachToRoot is handled by DataBindingUtil.
        return androidx.databinding.DataBindingUtil.inflate(inflater, show.grip.R.layout.draw_result_view, root, attachToRoot);
    }
}
