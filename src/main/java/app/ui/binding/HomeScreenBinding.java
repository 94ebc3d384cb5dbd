/*
 * Binds a home screen layout to three models: a settings state whose LiveData values drive list
 * contents and visibilities, a pager model handed to the included toolbar binding, and a sheet
 * model handed to the included list container. Setters and LiveData change callbacks record what
 * changed as bits in dirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits, recomputes only the values whose masks match, writes them to the views, and then
 * runs the two child bindings. Button clicks, side list events and touches on the scroll container
 * come back through the callback interfaces and are dispatched as actions of the settings state;
 * when no state is bound, nothing is dispatched.
 */
package app.ui.binding;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.VisibilityBindingAdapter;
import app.ui.contract.SettingsState2;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.ItemEventForwarder;
import app.listeners.TouchForwarder;
import app.model4.ContentSheetModel;
import app.model4.PagerBinder;
import kotlin.ranges.IntProgression;

import co.dalleno.common.ui.widget.TouchConsumeView;

import java.util.List;

import recyclerbinding.RecyclerViewBindingsKt;
import show.grip.presentation.shared.widget.HeaderedNestedScrollView;

/**
 * Implements the three callback interfaces itself, so the listener objects built in the
 * constructor can route every event back here by numeric id.
 */
public final class HomeScreenBinding extends DetailScreenBinding implements ClickAdapter.Callback, ItemEventForwarder.ItemEventCallback, TouchForwarder.TouchCallback {

    /**
     * Describes the 18 binding slots that mapBindings fills; the static block adds the two
     * included layouts, whose bindings land in slots 16 and 17.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);

    // Bit set of bindings that still have to be re-evaluated.
    public long dirtyFlags = -1L;

    /**
     * The top and bottom blockers always share one visibility, which is driven by the toggle
     * LiveData in slot 8.
     */
    @NonNull
    public final TouchConsumeView topBlocker;

    @NonNull
    public final TouchConsumeView bottomBlocker;

    /**
     * Each button has its own visibility LiveData and its own click adapter id (2, 3 and 4 for the
     * first, second and third button).
     */
    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final AppCompatButton thirdButton;

    /**
     * onItemClick uses the adapter ids 2, 3 and 4 to pick the action. The adapters are attached
     * only during a full rebind.
     */
    public final ClickAdapter firstClickListener;

    public final ClickAdapter secondClickListener;

    public final ClickAdapter thirdClickListener;

    /**
     * Built with id 5 and this binding as callback; it is attached to the side list, and its
     * events arrive in onItemEvent.
     */
    public final ItemEventForwarder actionListener;

    /**
     * Built with id 1; it is set as the scroll container's touch listener, and touches reach
     * onTouchEvent.
     */
    public final TouchForwarder touchListener;

    static {
        // The view at binding index 2 includes two layouts, whose bindings go to slots 16 and 17
        // of the mapped array. The private constructor casts those slots to the list container and
        // pager bindings.
        includedLayouts.setIncludes(2,
                new String[]{"search_home_recent_product_view", "banner_item_multi_image_view"},
                new int[]{16, 17}, new int[]{2131559201, 2131558444});
    }

    /**
     * Maps every tagged view and include under root into an 18-element array, then passes it to
     * the private constructor.
     */
    public HomeScreenBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, null));
    }

    private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to the superclass in its parameter order. The array indexes
        // follow the layout's binding indexes, so changing the layout means changing these casts
        // too.
        super(bindingComponent, root, (PagerBinding) bindings[17], (ContentLoadingProgressBar) bindings[15],
                (RecyclerView) bindings[13], (TextView) bindings[11], (ListContainerBinding) bindings[16],
                (RecyclerView) bindings[8], (LinearLayoutCompat) bindings[4], (TextView) bindings[3],
                (RecyclerView) bindings[10], (TextView) bindings[9], (HeaderedNestedScrollView) bindings[1]);
        // Links the included toolbar binding to this one so that its rebinds go through this
        // binding; this is skipped when the include is null.
        ViewDataBinding pager = this.topToolbar;
        if (pager != null) {
            setContainedBinding(pager);
        }
        // Clearing each view's tag removes the marker used to find views during mapping.
        // setRootTag then tags the root with this binding so the binding can be found from the
        // view.
        loadingBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        topBlocker = (TouchConsumeView) bindings[12];
        topBlocker.setTag(null);
        bottomBlocker = (TouchConsumeView) bindings[14];
        bottomBlocker.setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        firstButton = (AppCompatButton) bindings[5];
        firstButton.setTag(null);
        secondButton = (AppCompatButton) bindings[6];
        secondButton.setTag(null);
        thirdButton = (AppCompatButton) bindings[7];
        thirdButton.setTag(null);
        postList.setTag(null);
        emptyText.setTag(null);
        ViewDataBinding list = this.listContainer;
        if (list != null) {
            setContainedBinding(list);
        }
        commentList.setTag(null);
        footer.setTag(null);
        countText.setTag(null);
        sideList.setTag(null);
        sideText.setTag(null);
        scrollContainer.setTag(null);
        setRootTag(root);
        // Listener objects are built once and reused. Each one carries its id back, so one
        // callback method can serve several views.
        this.firstClickListener = new ClickAdapter(this, 2);
        this.secondClickListener = new ClickAdapter(this, 3);
        this.thirdClickListener = new ClickAdapter(this, 4);
        this.actionListener = new ItemEventForwarder(this, 5);
        this.touchListener = new TouchForwarder(this, 1);
        // Sets only the full-rebind bit, so the first executeBindings writes every view and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Dispatches the settings state's account action and unboxes the result as a Boolean; it
     * returns false when no state is bound.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        SettingsState2 viewModel = profileViewModel;
        return viewModel != null ? ((Boolean) ActionDispatcher.dispatch(viewModel.getSettingsAccount())).booleanValue() : false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Each model field is read once, so the whole pass works on one consistent set even if a
        // setter runs meanwhile.
        ContentSheetModel feedModel = feedViewModel;
        SettingsState2 viewModel = profileViewModel;
        PagerBinder.PagerViewModel pagerModel = menuViewModel;
        int secondButtonVisibility;
        boolean loadingVisible;
        int thirdButtonVisibility;
        int toolbarVisibility;
        List postItems;
        List sideItems;
        int postListVisibility;
        int firstButtonVisibility;
        int commentListVisibility;
        int blockerVisibility;
        int listContainerVisibility;
        List commentItems;
        int sideListVisibility;
        // 0x57fe7 covers every bit that affects a settings value: the thirteen LiveData slots (0-2
        // and 5-14), the state bit 0x10000 and the full-rebind bit 0x40000. It leaves out the
        // child binding slots 3 and 4 and the menu and feed bits.
        if ((0x57fe7L & flags) != 0L) {
            // Each mask below is one slot bit plus 0x50000, that is, the state was replaced or a
            // full rebind was asked. Example: a change in slot 0 sets 0x1; 0x1 & 0x50001 is
            // nonzero, so the comment items are reread, while 0x1 & 0x50002 is zero, so the second
            // button is skipped.
            if ((flags & 0x50001L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSettingsDelete();
                } else {
                    data = null;
                }
                // Observes the current LiveData for slot 0 and replaces any earlier registration;
                // with null it drops the old one, so a replaced state's LiveData is no longer
                // watched. Later changes arrive in onFieldChange as local field 0.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    commentItems = (List) data.getValue();
                } else {
                    commentItems = null;
                }
            } else {
                commentItems = null;
            }
            long secondButtonFlags = flags & 0x50002L;
            if (secondButtonFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSettingsLocale();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                // safeUnbox turns a null state, a null LiveData or a null value into false, and
                // false hides the button.
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (secondButtonFlags != 0L) {
                    flags |= visible ? 68719476736L : 34359738368L;
                }
                if (!visible) {
                    secondButtonVisibility = View.GONE;
                } else {
                    secondButtonVisibility = View.VISIBLE;
                }
            } else {
                secondButtonVisibility = 0;
            }
            if ((flags & 0x50004L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSettingsPrivacy();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                // This slot yields a plain boolean for the progress bar rather than a visibility
                // constant.
                loadingVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                loadingVisible = false;
            }
            long thirdButtonFlags = flags & 0x50020L;
            if (thirdButtonFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSettingsIcon();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (thirdButtonFlags != 0L) {
                    flags |= visible ? 4294967296L : 2147483648L;
                }
                if (!visible) {
                    thirdButtonVisibility = View.GONE;
                } else {
                    thirdButtonVisibility = View.VISIBLE;
                }
            } else {
                thirdButtonVisibility = 0;
            }
            if ((flags & 0x50040L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSettingsTitle();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                // With no state or no LiveData, the post list receives null.
                if (data != null) {
                    postItems = (List) data.getValue();
                } else {
                    postItems = null;
                }
            } else {
                postItems = null;
            }
            long toolbarFlags = flags & 0x50080L;
            if (toolbarFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSettingsVersion();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (toolbarFlags != 0L) {
                    flags |= visible ? 1048576L : 524288L;
                }
                if (!visible) {
                    toolbarVisibility = View.GONE;
                } else {
                    toolbarVisibility = View.VISIBLE;
                }
            } else {
                toolbarVisibility = 0;
            }
            // One toggle value drives both blocker views.
            long blockerFlags = flags & 0x50100L;
            if (blockerFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSettingsToggle();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (blockerFlags != 0L) {
                    flags |= visible ? 1073741824L : 536870912L;
                }
                if (!visible) {
                    blockerVisibility = View.GONE;
                } else {
                    blockerVisibility = View.VISIBLE;
                }
            } else {
                blockerVisibility = 0;
            }
            if ((flags & 0x50200L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSettingsHelp();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    sideItems = (List) data.getValue();
                } else {
                    sideItems = null;
                }
            } else {
                sideItems = null;
            }
            // The notify value controls both the post list and its empty text, so the two show and
            // hide together.
            long postListFlags = flags & 0x50400L;
            if (postListFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSettingsNotify();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (postListFlags != 0L) {
                    flags |= visible ? 67108864L : 33554432L;
                }
                if (!visible) {
                    postListVisibility = View.GONE;
                } else {
                    postListVisibility = View.VISIBLE;
                }
            } else {
                postListVisibility = 0;
            }
            long firstButtonFlags = flags & 0x50800L;
            if (firstButtonFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSettingsSection();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (firstButtonFlags != 0L) {
                    flags |= visible ? 17179869184L : 8589934592L;
                }
                if (!visible) {
                    firstButtonVisibility = View.GONE;
                } else {
                    firstButtonVisibility = View.VISIBLE;
                }
            } else {
                firstButtonVisibility = 0;
            }
            // Slot 12 drives only the visibility of the included list container's root; the
            // container's model is applied separately, under mask 0x48000.
            long listContainerFlags = flags & 0x51000L;
            if (listContainerFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSettingsValue();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (listContainerFlags != 0L) {
                    flags |= visible ? 4194304L : 2097152L;
                }
                if (!visible) {
                    listContainerVisibility = View.GONE;
                } else {
                    listContainerVisibility = View.VISIBLE;
                }
            } else {
                listContainerVisibility = 0;
            }
            // Slot 13 drives three views at once: the comment list, the footer and the count text.
            long commentListFlags = flags & 0x52000L;
            if (commentListFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSettingsSearch();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (commentListFlags != 0L) {
                    flags |= visible ? 16777216L : 8388608L;
                }
                if (!visible) {
                    commentListVisibility = View.GONE;
                } else {
                    commentListVisibility = View.VISIBLE;
                }
            } else {
                commentListVisibility = 0;
            }
            // Slot 14 shows or hides the side list together with its label.
            long sideListFlags = flags & 0x54000L;
            if (sideListFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSettingsDefault();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (sideListFlags != 0L) {
                    flags |= visible ? 268435456L : 134217728L;
                }
                // Unlike the branches above, this one picks the visibility in one expression.
                sideListVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                sideListVisibility = 0;
            }
        } else {
            // These defaults are never written to views. Each apply mask below that reads them
            // uses only bits from 0x57fe7, so in this branch each of those masks is zero too.
            blockerVisibility = 0;
            firstButtonVisibility = 0;
            postListVisibility = 0;
            listContainerVisibility = 0;
            toolbarVisibility = 0;
            secondButtonVisibility = 0;
            loadingVisible = false;
            thirdButtonVisibility = 0;
            commentListVisibility = 0;
            commentItems = null;
            postItems = null;
            sideListVisibility = 0;
            sideItems = null;
        }
        // 0x60000 is the menu model bit plus the full-rebind bit; only then does the toolbar
        // receive the pager model.
        long pagerFlags = flags & 0x60000L;
        // The visibility goes on the toolbar's root view, because topToolbar is a binding and not
        // a view.
        if ((flags & 0x50080L) != 0L) {
            topToolbar.getRoot().setVisibility(toolbarVisibility);
        }
        if (pagerFlags != 0L) {
            topToolbar.setViewModel(pagerModel);
        }
        if ((flags & 0x50004L) != 0L) {
            VisibilityBindingAdapter.setProgressVisible(loadingBar, loadingVisible);
        }
        if ((flags & 0x50100L) != 0L) {
            this.topBlocker.setVisibility(blockerVisibility);
            this.bottomBlocker.setVisibility(blockerVisibility);
        }
        // 0x40000 is set by invalidateAll, so the listeners are attached on the first pass and
        // after each full invalidation, not on ordinary value changes.
        if ((flags & 0x40000L) != 0L) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
            this.thirdButton.setOnClickListener(this.thirdClickListener);
            RecyclerViewBindingsKt.addScrollCallback(this.sideList, this.actionListener);
            this.scrollContainer.setOnTouchListener(this.touchListener);
        }
        if ((flags & 0x50800L) != 0L) {
            this.firstButton.setVisibility(firstButtonVisibility);
        }
        if ((flags & 0x50002L) != 0L) {
            this.secondButton.setVisibility(secondButtonVisibility);
        }
        if ((flags & 0x50020L) != 0L) {
            this.thirdButton.setVisibility(thirdButtonVisibility);
        }
        if ((flags & 0x50400L) != 0L) {
            this.postList.setVisibility(postListVisibility);
            this.emptyText.setVisibility(postListVisibility);
        }
        if ((flags & 0x50040L) != 0L) {
            // setupList gets the current list whenever slot 6 changes, the state changes or a full
            // rebind runs; null is passed through unchanged.
            RecyclerViewBindingsKt.setupList(this.postList, postItems);
        }
        if ((0x51000L & flags) != 0L) {
            listContainer.getRoot().setVisibility(listContainerVisibility);
        }
        // 0x48000 is the feed model bit plus the full-rebind bit.
        if ((0x48000L & flags) != 0L) {
            listContainer.setViewModel(feedModel);
        }
        if ((0x52000L & flags) != 0L) {
            this.commentList.setVisibility(commentListVisibility);
            this.footer.setVisibility(commentListVisibility);
            this.countText.setVisibility(commentListVisibility);
        }
        if ((flags & 0x50001L) != 0L) {
            RecyclerViewBindingsKt.setupList(this.commentList, commentItems);
        }
        if ((0x54000L & flags) != 0L) {
            this.sideList.setVisibility(sideListVisibility);
            this.sideText.setVisibility(sideListVisibility);
        }
        if ((flags & 0x50200L) != 0L) {
            RecyclerViewBindingsKt.setupList(this.sideList, sideItems);
        }
        // The children run after their models and root visibilities were set above, so they bind
        // the new values in this same pass.
        executeBindingsOn(listContainer);
        executeBindingsOn(topToolbar);
    }

    /**
     * Returns true if this binding has dirty bits or either included binding has its own. Only
     * this binding's flags are read under the lock; the children are asked afterwards.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (listContainer.hasPendingBindings()) {
            return true;
        }
        if (topToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards the side list's event range to the state's items action; nothing happens when no
     * state is bound.
     */
    @Override
    public final void onItemEvent(int event, IntProgression selectionEvent) {
        SettingsState2 viewModel = profileViewModel;
        if (viewModel != null) {
            ActionDispatcher.dispatchWith(viewModel.getSettingsItems(), selectionEvent);
        }
    }

    /**
     * Replaces the flags with the full-rebind bit instead of OR-ing it in. That bit is in every
     * recompute mask, so the next pass redoes everything. The children are invalidated too,
     * because they keep their own flags.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 262144L;
        }
        listContainer.invalidateAll();
        topToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * When the whole object changed (BR._all), each observed slot sets dirty bit 1 << slot; for
     * example, slot 9 sets 0x200. Any other field id returns false and marks nothing. Slots 3 and
     * 4 belong to the two included bindings, the rest to the state's LiveData. A true result makes
     * the base class request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 1L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 2L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 4L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    ListContainerBinding binding = (ListContainerBinding) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 4:
                {
                    PagerBinding binding = (PagerBinding) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x10L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 5:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x20L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 6:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x40L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 7:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x80L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 8:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x100L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 9:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x200L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 10:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x400L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 11:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x800L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 12:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x1000L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 13:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x2000L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 14:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x4000L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            // A slot outside 0-14 is not observed by this binding, so it is reported as unhandled.
            default:
                return false;
        }
    }

    /**
     * The owner is passed to both included bindings so that all LiveData observation follows the
     * same lifecycle. The LiveData slots get no updates until an owner is set.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        listContainer.setLifecycleOwner(owner);
        this.topToolbar.setLifecycleOwner(owner);
    }

    /**
     * Routes the generic variable ids 7, 6 and 58 to the typed setters and returns false for any
     * other id, so the caller can tell the variable was not accepted. A value of the wrong type
     * throws on the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId == 7) {
            this.setProfileViewModel((SettingsState2) value);
        } else if (variableId == 6) {
            this.setMenuViewModel((PagerBinder.PagerViewModel) value);
        } else if (variableId == 58) {
            this.setFeedViewModel((ContentSheetModel) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Bit 0x20000 is read only by mask 0x60000, so replacing the menu model updates the toolbar
     * without recomputing any settings value.
     */
    @Override
    public final void setMenuViewModel(PagerBinder.PagerViewModel pageState) {
        this.menuViewModel = pageState;
        synchronized (this) {
            this.dirtyFlags |= 0x20000L;
        }
        // Notifies observers of variable id 6 and then schedules a rebind, which picks up the new
        // bit.
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    /**
     * Ids 2, 3 and 4 come from the adapters of the first, second and third button and dispatch the
     * state's search, summary and logout actions. Other ids, or a null state, do nothing.
     */
    @Override
    public final void onItemClick(int clickAdapterItemId, View v) {
        if (clickAdapterItemId != 2) {
            if (clickAdapterItemId != 3) {
                if (clickAdapterItemId == 4) {
                    SettingsState2 viewModel = profileViewModel;
                    if (viewModel != null) {
                        ActionDispatcher.dispatch(viewModel.getSettingsLogout());
                    }
                }
            } else {
                SettingsState2 viewModel = profileViewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getSettingsSummary());
                }
            }
        } else {
            SettingsState2 viewModel = profileViewModel;
            if (viewModel != null) {
                ActionDispatcher.dispatch(viewModel.getSettingsSearchAction());
            }
        }
    }

    /**
     * Bit 0x10000 is in every settings-value mask, so the next pass rereads all thirteen LiveData
     * values and moves each slot's registration to the new state's LiveData.
     */
    @Override
    public final void setProfileViewModel(SettingsState2 profileViewModel) {
        this.profileViewModel = profileViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10000L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    /**
     * Bit 0x8000 is read only by mask 0x48000, which hands the model to the list container. That
     * container's visibility is still set by the settings state.
     */
    @Override
    public final void setFeedViewModel(ContentSheetModel feedViewModel) {
        this.feedViewModel = feedViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8000L;
        }
        this.notifyPropertyChanged(58);
        this.requestRebind();
    }
}
