/*
 * Binds a list screen's views to a LoadingScreenState view model through Android data binding:
 * eight LiveData values of the model drive a progress bar, two text views, a RecyclerView and a
 * swipe-refresh layout, and three forwarder objects route list and refresh events back into the
 * model. Each LiveData has a local id from 0 to 7 and a dirty bit from 1 to 128. Bit 256 marks a
 * replaced view model and bit 512 a full invalidation. onFieldChange and setViewModel set bits,
 * requestRebind schedules a pass, and executeBindings takes and clears the bits, then updates only
 * the views whose masks intersect them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle3.ActionDispatcher;
import app.binding6.SwipeRefreshBindings;
import app.binding6.ViewBindingAdapter;
import app.binding6.VisibilityBindingAdapter;
import kotlin.ranges.IntProgression;
import app.profile.binding.FollowingListAdapter;
import app.listeners.ItemEventForwarder;
import app.listeners.RefreshAdapter;
import app.listeners.ScrollPositionForwarder;
import androidx.lifecycle.MutableLiveData;
import recyclerbinding.RecyclerViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.contract.LoadingScreenState;
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import java.util.List;

/**
 * This binding is the callback object for all three forwarders it creates, so list and refresh
 * events reach whatever view model is current when they fire.
 */
public final class ListScreenBinding2 extends RefreshListBinding implements RefreshAdapter.Callback, ItemEventForwarder.ItemEventCallback, ScrollPositionForwarder.ScrollPositionCallback {
   /**
    * Pending-change bits, always read and written under synchronized(this); the constructor starts
    * them at -1 (all bits), and invalidateAll then overwrites them with 512.
    */
   public long dirtyFlags;
   /**
    * Set on refreshLayout as its swipe-refresh listener during a pass with bit 512, with source id
    * 1.
    */
   public final RefreshAdapter retryListener;
   /**
    * Passed to addVisibleRangeCallback on itemList during a pass with bit 512, with source id 3.
    */
   public final ItemEventForwarder refreshListener;
   /**
    * Passed to addItemScrollCallback on itemList during a pass with bit 512, with source id 2.
    */
   public final ScrollPositionForwarder itemClickListener;

   public ListScreenBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings collects the 5 bound views of the layout into an array whose slots 0 to 4 the
      // private constructor unpacks; no views are located by id here.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
   }

   private ListScreenBinding2(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // Slot order matters: 0 is the swipe-refresh layout, 1 the RecyclerView, 2 the progress bar,
      // and 3 and 4 the two text views.
      super(bindingComponent, root, (ContentLoadingProgressBar)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (RecyclerView)bindings[1], (NestedSwipeRefreshLayout)bindings[0]);
      this.dirtyFlags = -1L;
      // The binding tags mapBindings used to find these views are cleared once the views are
      // captured.
      this.progressBar.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.itemList.setTag((Object)null);
      this.refreshLayout.setTag((Object)null);
      this.setRootTag(root);
      this.retryListener = new RefreshAdapter(this, 1);
      this.refreshListener = new ItemEventForwarder(this, 3);
      this.itemClickListener = new ScrollPositionForwarder(this, 2);
      // Must follow the forwarder setup, because the pass it schedules carries bit 512 and
      // attaches those forwarders to the views.
      this.invalidateAll();
   }

   /**
    * Calls the view model's refresh(); the source id and position are not used, and with no view
    * model the event is dropped.
    */
   @Override
   public final void onScrollPosition(int sourceId, int position) {
      LoadingScreenState viewModel = this.viewModel;
      if (viewModel != null) {
         viewModel.refresh();
      }

   }

   /**
    * Calls the view model's clearItems(); with no view model the request is dropped.
    */
   @Override
   public final void onRefreshRequested() {
      LoadingScreenState viewModel = this.viewModel;
      if (viewModel != null) {
         viewModel.clearItems();
      }

   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Taking and clearing the bits under the lock means bits set by onFieldChange or
      // setViewModel during this pass are kept for the next pass.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      LoadingScreenState viewModel = this.viewModel;
      boolean progressVisible;
      boolean loading;
      boolean errorVisible;
      List items;
      boolean refreshing;
      CharSequence subtitle;
      CharSequence title;
      boolean listVisible;
      // 1023 covers bits 0 to 9; when none is set, every value takes its default in the else
      // branch.
      if ((dirty & 1023L) != 0L) {
         // Each mask is one LiveData bit plus 256 and 512, so a new view model or a full
         // invalidation re-reads every value. Example: after invalidateAll dirty is 512, and 512 &
         // 769 = 512, so getLoadingMore is read.
         if ((dirty & 769L) != 0L) {
            LiveData<Boolean> progressVisibleData;
            if (viewModel != null) {
               progressVisibleData = viewModel.getLoadingMore();
            } else {
               progressVisibleData = null;
            }

            // Registering local id 0 routes later changes of this LiveData back through
            // onFieldChange(0, …); a null LiveData drops the earlier registration.
            this.updateLiveDataRegistration(0, progressVisibleData);
            // safeUnbox turns a null value into false, so a missing model or an unset LiveData
            // gives false here.
            progressVisible = ViewDataBinding.safeUnbox(progressVisibleData != null ? progressVisibleData.getValue() : null);
         } else {
            progressVisible = false;
         }

         if ((dirty & 770L) != 0L) {
            LiveData loadingData;
            if (viewModel != null) {
               loadingData = viewModel.isLoading();
            } else {
               loadingData = null;
            }

            this.updateLiveDataRegistration(1, loadingData);
            loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean)loadingData.getValue() : null);
         } else {
            loading = false;
         }

         if ((dirty & 772L) != 0L) {
            LiveData errorVisibleData;
            if (viewModel != null) {
               errorVisibleData = viewModel.getEmptyMessage();
            } else {
               errorVisibleData = null;
            }

            this.updateLiveDataRegistration(2, errorVisibleData);
            errorVisible = ViewDataBinding.safeUnbox(errorVisibleData != null ? (Boolean)errorVisibleData.getValue() : null);
         } else {
            errorVisible = false;
         }

         if ((dirty & 776L) != 0L) {
            LiveData<List<FollowingListAdapter.Item>> itemsData;
            if (viewModel != null) {
               itemsData = viewModel.getItems();
            } else {
               itemsData = null;
            }

            // Only this branch reads the list. When another LiveData changed, items stays null,
            // but setupList below is skipped by the same 776 mask.
            this.updateLiveDataRegistration(3, itemsData);
            if (itemsData != null) {
               items = itemsData.getValue();
            } else {
               items = null;
            }
         } else {
            items = null;
         }

         if ((dirty & 784L) != 0L) {
            LiveData refreshingData;
            if (viewModel != null) {
               refreshingData = viewModel.getProgress();
            } else {
               refreshingData = null;
            }

            this.updateLiveDataRegistration(4, refreshingData);
            refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean)refreshingData.getValue() : null);
         } else {
            refreshing = false;
         }

         if ((dirty & 800L) != 0L) {
            LiveData subtitleData;
            if (viewModel != null) {
               subtitleData = viewModel.getRetryClicks();
            } else {
               subtitleData = null;
            }

            this.updateLiveDataRegistration(5, subtitleData);
            if (subtitleData != null) {
               subtitle = (CharSequence)subtitleData.getValue();
            } else {
               subtitle = null;
            }
         } else {
            subtitle = null;
         }

         if ((dirty & 832L) != 0L) {
            LiveData titleData;
            if (viewModel != null) {
               titleData = viewModel.getEmpty();
            } else {
               titleData = null;
            }

            this.updateLiveDataRegistration(6, titleData);
            if (titleData != null) {
               title = (CharSequence)titleData.getValue();
            } else {
               title = null;
            }
         } else {
            title = null;
         }

         if ((dirty & 896L) != 0L) {
            LiveData listVisibleData;
            if (viewModel != null) {
               listVisibleData = viewModel.getErrorMessage();
            } else {
               listVisibleData = null;
            }

            this.updateLiveDataRegistration(7, listVisibleData);
            listVisible = ViewDataBinding.safeUnbox(listVisibleData != null ? (Boolean)listVisibleData.getValue() : null);
         } else {
            listVisible = false;
         }
      } else {
         listVisible = false;
         progressVisible = false;
         loading = false;
         errorVisible = false;
         items = null;
         refreshing = false;
         subtitle = null;
         title = null;
      }

      // Example: onFieldChange(1, …) sets bit 2, so the next pass has dirty = 2. Only 2 & 770 is
      // nonzero, so only the progress bar is updated.
      if ((dirty & 770L) != 0L) {
         VisibilityBindingAdapter.setProgressVisible(this.progressBar, loading);
      }

      if ((dirty & 832L) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, title);
      }

      if ((dirty & 769L) != 0L) {
         ViewBindingAdapter.setVisibleFlag(this.titleText, progressVisible);
      }

      if ((dirty & 800L) != 0L) {
         TextViewBindingAdapter.setText(this.subtitleText, subtitle);
      }

      if ((dirty & 772L) != 0L) {
         ViewBindingAdapter.setVisibleFlag(this.subtitleText, errorVisible);
      }

      // listeners are attached only on the first full binding pass
      if ((dirty & 512L) != 0L) {
         // Bit 512 comes only from invalidateAll, so setViewModel (bit 256) never re-attaches
         // these listeners.
         RecyclerViewBindingsKt.hasFixedSize(this.itemList);
         RecyclerViewBindingsKt.addItemScrollCallback(this.itemList, this.itemClickListener);
         RecyclerViewBindingsKt.addVisibleRangeCallback(this.itemList, this.refreshListener, null);
         SwipeRefreshBindings.setSwipeRefreshListener(this.refreshLayout, this.retryListener);
      }

      if ((dirty & 776L) != 0L) {
         // items is null when the view model or its list LiveData is null, and setupList receives
         // it as is.
         RecyclerViewBindingsKt.setupList(this.itemList, items);
      }

      if ((dirty & 896L) != 0L) {
         ViewBindingAdapter.setVisibleFlag(this.itemList, listVisible);
      }

      if ((dirty & 784L) != 0L) {
         SwipeRefreshBindings.setSwipeRefreshing(this.refreshLayout, refreshing);
      }
   }

   /**
    * True while any dirty bit is still waiting for executeBindings.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   /**
    * Forwards the list's visible-range events to the view model's selections target. With no view
    * model the event is dropped.
    */
   @Override
   public final void onItemEvent(int sourceId, IntProgression event) {
      LoadingScreenState viewModel = this.viewModel;
      if (viewModel != null) {
         ActionDispatcher.dispatch(viewModel.getSelections(), event);
      }

   }

   /**
    * Replaces the pending bits with 512 instead of OR-ing them. Every mask in executeBindings
    * contains 512, so the next pass re-reads all eight values and re-attaches the listeners.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 512L;
      }

      this.requestRebind();
   }

   /**
    * Runs when a registered LiveData changes. Local id n sets bit 1 << n (id 0 gives 1, id 7 gives
    * 128); only fieldId BR._all counts, and the return value tells the caller whether a rebind is
    * needed. Ids above 7 return false.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     if (localFieldId != 5) {
                        if (localFieldId != 6) {
                           if (localFieldId != 7) {
                              return false;
                           }

                           LiveData data = (LiveData)object;
                           if (fieldId == BR._all) {
                              synchronized (this) {
                                 this.dirtyFlags |= 128L;
                              }

                              return true;
                           } else {
                              return false;
                           }
                        } else {
                           LiveData data = (LiveData)object;
                           if (fieldId == BR._all) {
                              synchronized (this) {
                                 this.dirtyFlags |= 64L;
                              }

                              return true;
                           } else {
                              return false;
                           }
                        }
                     } else {
                        LiveData data = (LiveData)object;
                        if (fieldId == BR._all) {
                           synchronized (this) {
                              this.dirtyFlags |= 32L;
                           }

                           return true;
                        } else {
                           return false;
                        }
                     }
                  } else {
                     LiveData data = (LiveData)object;
                     if (fieldId == BR._all) {
                        synchronized (this) {
                           this.dirtyFlags |= 16L;
                        }

                        return true;
                     } else {
                        return false;
                     }
                  }
               } else {
                  LiveData data = (LiveData)object;
                  if (fieldId == BR._all) {
                     synchronized (this) {
                        this.dirtyFlags |= 8L;
                     }

                     return true;
                  } else {
                     return false;
                  }
               }
            } else {
               LiveData data = (LiveData)object;
               if (fieldId == BR._all) {
                  synchronized (this) {
                     this.dirtyFlags |= 4L;
                  }

                  return true;
               } else {
                  return false;
               }
            }
         } else {
            // Local id 1 is cast to MutableLiveData rather than LiveData. It still only sets bit
            // 2.
            MutableLiveData loading = (MutableLiveData)object;
            if (fieldId == BR._all) {
               synchronized (this) {
                  this.dirtyFlags |= 2L;
               }

               return true;
            } else {
               return false;
            }
         }
      } else {
         LiveData data = (LiveData)object;
         if (fieldId == BR._all) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
            }

            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Only variable id 7, the same id passed to notifyPropertyChanged, is accepted; any other id
    * returns false and leaves the binding unchanged.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if (variableId == 7) {
         this.setViewModel((LoadingScreenState)variable);
         return true;
      }
      return false;
   }

   /**
    * Stores the model before setting bit 256 so the scheduled pass reads the new model's LiveData.
    * Every mask includes 256, so all views refresh and each registration moves to the new model's
    * LiveData, or is dropped when that is null.
    */
   @Override
   public final void setViewModel(LoadingScreenState viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 256L;
      }

      this.notifyPropertyChanged(7);
      this.requestRebind();
   }
}
