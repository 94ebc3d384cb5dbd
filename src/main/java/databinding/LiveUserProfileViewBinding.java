/*
 * Abstract data binding for layout live_user_profile_view. It holds the nickname view and the view
 * model, and leaves setViewModel to the concrete subclass. Callers get an instance through inflate
 * and then pass the model with setViewModel.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import show.grip.R;
import show.grip.presentation.liveuserprofile.LiveUserProfileViewModel;

/**
 * Data binding of layout live_user_profile_view (the live user profile dialog): the user's name view and the
 * dialog's view model. binding.LiveUserProfileViewBindingImpl is its implementation.
 */
public abstract class LiveUserProfileViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView nickname;

    /**
     * getViewModel returns this field as it stands, so it stays null until something assigns it.
     */
    @Nullable
    protected LiveUserProfileViewModel mViewModel;

    protected LiveUserProfileViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView nickname) {
        super(bindingComponent, root, localFieldCount);
        this.nickname = nickname;
    }

    public abstract void setViewModel(@Nullable LiveUserProfileViewModel viewModel);

    @Nullable
    public LiveUserProfileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LiveUserProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil looks up the binding class registered for this layout, so the returned
        // object is that concrete subclass and not this abstract type.
        return DataBindingUtil.inflate(inflater, R.layout.live_user_profile_view, root, attachToRoot);
    }
}
