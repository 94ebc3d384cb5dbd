package show.grip.presentation.main.discover.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.ui.contract.StyleSource;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;

import show.grip.R;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the shared Default instance and the contract for dialog texts.
 */
public final class DialogTexts {

    @NotNull
    public static final Default defaultInstance = new Default();

    /**
     * Supplies the two texts shown by a dialog.
     */
    public interface TextProvider extends StyleSource {
        /**
         * Neither text may be null. Both are read together to fill one dialog.
         */
        @NotNull CharSequence getTitle();

        @NotNull CharSequence getDescription();
    }

    public static final class Default {
    }

    @NotNull
    public static final Companion Companion = new Companion();

    /** Makes the row views of the business-licence list. */
    public static final class Companion {
        /** One name/value row (company_info_item_view), not attached to [parent]. */
        @NotNull
        public ViewDataBinding createBusinessLicenseItemViewBinding(@NotNull ViewGroup parent) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.company_info_item_view, parent, false);
        }
    }

    /**
     * The all-live information dialog's model: its texts, rows, loading state and nine click handlers. The
     * business-licence view (StyleSource) shows the rows once they have come and while nothing loads, and each of its nine texts runs one
     * handler (the text's label in business_license_view says which).
     */
    public interface Content extends TextProvider {
        @NotNull LiveData<Boolean> getLoading();

        @NotNull Consumer<Unit> getOnCloseClick();

        @NotNull Consumer<Unit> getOnStoreClick();

        @NotNull Consumer<Unit> getOnFollowClick();

        @NotNull Consumer<Unit> getOnCallClick();

        @NotNull Consumer<Unit> getOnChatClick();

        @NotNull Consumer<Unit> getOnEmailClick();

        @NotNull Consumer<Unit> getOnBusinessInfoClick();

        @NotNull Consumer<Unit> getOnReturnPolicyClick();

        @NotNull Consumer<Unit> getOnCopyClick();

        @Override
        @NotNull
        default LiveData<Boolean> getEnabled() {
            return Enabled.of(this);
        }

        /**
         * Whether the rows show: once they have come and while nothing loads. The list sizes itself only when it
         * turns visible (its size is fixed against item changes), so it stays hidden until the rows are there. One
         * stream per content: the binding asks for it on every rebind and must get the same one back, or each new
         * stream's first value would rebind it again.
         */
        final class Enabled {
            private static final Map<Content, LiveData<Boolean>> byContent = Collections.synchronizedMap(new WeakHashMap<>());

            static LiveData<Boolean> of(Content content) {
                return byContent.computeIfAbsent(content, c -> {
                    MediatorLiveData<Boolean> enabled = new MediatorLiveData<>();
                    LiveData<Boolean> loading = c.getLoading();
                    LiveData<?> items = c.getItems();
                    Observer<Object> update = ignored ->
                            enabled.setValue(!Boolean.TRUE.equals(loading.getValue()) && items.getValue() != null);
                    enabled.addSource(loading, update);
                    enabled.addSource(items, update);
                    return enabled;
                });
            }
        }

        @Override @NotNull default Consumer<Unit> getDefaultUrl() { return getOnCloseClick(); }

        @Override @NotNull default Consumer<Unit> getMapUrl() { return getOnStoreClick(); }

        @Override @NotNull default Consumer<Unit> getFavoriteUrl() { return getOnFollowClick(); }

        @Override @NotNull default Consumer<Unit> getCallNumber() { return getOnCallClick(); }

        @Override @NotNull default Consumer<Unit> getSaveUrl() { return getOnChatClick(); }

        @Override @NotNull default Consumer<Unit> getEditUrl() { return getOnEmailClick(); }

        @Override @NotNull default Consumer<Unit> getMoreUrl() { return getOnBusinessInfoClick(); }

        @Override @NotNull default Consumer<Unit> getReportUrl() { return getOnReturnPolicyClick(); }

        @Override @NotNull default Consumer<Unit> getShareUrl() { return getOnCopyClick(); }
    }
}
