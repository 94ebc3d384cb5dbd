package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import show.grip.R;
import show.grip.presentation.editnonlive.EditRenteNixViewModel;

/**
 * Binding type of the non-live edit screen (layout edit_non_live_view; the presentation
 * DataBinderMapperImpl builds binding.EditNonLiveViewBindingImpl for it).
 */
public abstract class AbstractEditNonLiveBinding extends ViewDataBinding {
    @NonNull
    public final EditText contentInput;

    @NonNull
    public final EditNonLiveInputBinding includedBinding;

    @Nullable
    protected EditRenteNixViewModel mViewModel;

    protected AbstractEditNonLiveBinding(Object bindingComponent, View root, int localFieldCount,
            EditText contentInput, EditNonLiveInputBinding includedBinding) {
        super(bindingComponent, root, localFieldCount);
        this.contentInput = contentInput;
        this.includedBinding = includedBinding;
    }

    public abstract void setViewModel(@Nullable EditRenteNixViewModel viewModel);

    @Nullable
    public EditRenteNixViewModel getViewModel() {
        return mViewModel;
    }

    public static AbstractEditNonLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.edit_non_live_view, root, attachToRoot);
    }
}
