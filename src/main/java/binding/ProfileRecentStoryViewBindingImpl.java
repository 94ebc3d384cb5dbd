package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout profile_recent_story_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ProfileRecentStoryViewBindingImpl extends LayoutOnlyBinding {

    public ProfileRecentStoryViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
