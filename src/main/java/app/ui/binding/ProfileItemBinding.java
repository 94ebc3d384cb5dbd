/*
 * Binds a profile item layout to a VisibilityUiState view model. Six LiveData values, registered
 * under local ids 0 to 5 with dirty bits 1 to 32, drive the root's visibility, the visibility of
 * four views, two texts, a RecyclerView's list and its elevation. Bit 64 marks a new view model
 * and bit 128 a full invalidation, and every mask in executeBindings includes both. onFieldChange
 * and setViewModel set bits under the object lock, and executeBindings takes and clears them,
 * reads only the LiveData whose bit is set, then applies each value to its views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.ViewBindingAdapter;
import recyclerbinding.RecyclerViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.contract.VisibilityUiState;

import java.util.List;

import show.grip.presentation.shared.view.DrawProfileView;

public final class ProfileItemBinding extends ProfileHeaderBinding {
   /**
    * Lets mapBindings place the views carrying these ids into slots 7 to 10 of the 11-slot array
    * built by the public constructor.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long dirtyFlags;
   /**
    * The layout's outermost view, bindings[0]; its visibility follows the isVisible LiveData.
    */
   @NonNull
   public final ConstraintLayout root;

   // view ids mapped to their binding indices
   static {
      VIEWS_WITH_IDS.put(2131365352, 7);
      VIEWS_WITH_IDS.put(2131364040, 8);
      VIEWS_WITH_IDS.put(2131363890, 9);
      VIEWS_WITH_IDS.put(2131363536, 10);
   }

   public ProfileItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
   }

   private ProfileItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // Slots 1 to 6 feed the superclass's bound views, slot 0 becomes root, and slots 7 to 10
      // hold the views matched by id.
      super(bindingComponent, root, (AppCompatTextView)bindings[5], (ConstraintLayout)bindings[1], (DrawProfileView)bindings[4], (TextView)bindings[2], (TextView)bindings[6], (RecyclerView)bindings[3]);
      this.dirtyFlags = -1L;
      ImageView image = (ImageView)bindings[10];
      AppCompatTextView label = (AppCompatTextView)bindings[9];
      LinearLayoutCompat container = (LinearLayoutCompat)bindings[8];
      TextView caption = (TextView)bindings[7];
      this.nameText.setTag((Object)null);
      this.root = (ConstraintLayout)bindings[0];
      this.root.setTag((Object)null);
      this.cardLayout.setTag((Object)null);
      this.profileView.setTag((Object)null);
      this.bioText.setTag((Object)null);
      this.statusText.setTag((Object)null);
      this.postList.setTag((Object)null);
      this.setRootTag(root);
      // Schedules the first pass with bit 128, which every mask in executeBindings contains.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Taking and clearing the bits under the lock means changes arriving during this pass wait
      // for the next pass.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      VisibilityUiState viewModel = this.viewModel;
      float elevation = 0.0F;
      int visibility;
      List items;
      CharSequence scale;
      CharSequence offset;
      boolean padding;
      boolean margin;
      // 255 covers bits 0 to 7, that is, all six LiveData bits plus 64 and 128.
      if ((dirty & 255L) != 0L) {
         long visibleDirty = dirty & 193L;
         if (visibleDirty != 0L) {
            LiveData visibleData;
            if (viewModel != null) {
               visibleData = viewModel.isVisible();
            } else {
               visibleData = null;
            }

            this.updateLiveDataRegistration(0, visibleData);
            boolean visible = ViewDataBinding.safeUnbox(visibleData != null ? (Boolean)visibleData.getValue() : null);
            if (visibleDirty != 0L) {
               dirty |= visible ? 512L : 256L;
            }

            // A null or false value gives GONE, anything else VISIBLE. For example, isVisible
            // holding true yields VISIBLE, which is applied to root under the same 193 mask.
            if (!visible) {
               visibility = View.GONE;
            } else {
               visibility = View.VISIBLE;
            }
         } else {
            visibility = 0;
         }

         if ((dirty & 194L) != 0L) {
            LiveData paddingData;
            if (viewModel != null) {
               paddingData = viewModel.getPadding();
            } else {
               paddingData = null;
            }

            this.updateLiveDataRegistration(1, paddingData);
            padding = ViewDataBinding.safeUnbox(paddingData != null ? (Boolean)paddingData.getValue() : null);
         } else {
            padding = false;
         }

         if ((dirty & 196L) != 0L) {
            LiveData itemsData;
            if (viewModel != null) {
               // The list submitted to postList comes from getAlpha.
               itemsData = viewModel.getAlpha();
            } else {
               itemsData = null;
            }

            this.updateLiveDataRegistration(2, itemsData);
            if (itemsData != null) {
               items = (List)itemsData.getValue();
            } else {
               items = null;
            }
         } else {
            items = null;
         }

         // Example: onFieldChange(3, …) sets bit 8, so dirty is 8. 8 & 200 = 8, so getMargin is
         // read and the margin views and elevation are updated, while 8 & 193 and the other masks
         // are 0.
         long marginDirty = dirty & 200L;
         if (marginDirty != 0L) {
            LiveData marginData;
            if (viewModel != null) {
               marginData = viewModel.getMargin();
            } else {
               marginData = null;
            }

            this.updateLiveDataRegistration(3, marginData);
            margin = ViewDataBinding.safeUnbox(marginData != null ? (Boolean)marginData.getValue() : null);
            if (marginDirty != 0L) {
               dirty |= margin ? 2048L : 1024L;
            }

            // margin picks one of two dimension resources, and getDimension returns it in pixels
            // as a float. Without a margin change, elevation stays 0 but is never applied, since
            // the same 200 mask guards its use.
            elevation = this.postList.getResources().getDimension(margin ? 2131165507 : 2131165506);
         } else {
            margin = false;
         }

         if ((dirty & 208L) != 0L) {
            LiveData scaleData;
            if (viewModel != null) {
               scaleData = viewModel.getScale();
            } else {
               scaleData = null;
            }

            this.updateLiveDataRegistration(4, scaleData);
            if (scaleData != null) {
               scale = (CharSequence)scaleData.getValue();
            } else {
               scale = null;
            }
         } else {
            scale = null;
         }

         if ((dirty & 224L) != 0L) {
            LiveData offsetData;
            if (viewModel != null) {
               offsetData = viewModel.getOffset();
            } else {
               offsetData = null;
            }

            this.updateLiveDataRegistration(5, offsetData);
            if (offsetData != null) {
               offset = (CharSequence)offsetData.getValue();
            } else {
               offset = null;
            }
         } else {
            offset = null;
         }
      } else {
         elevation = 0.0F;
         padding = false;
         visibility = 0;
         margin = false;
         scale = null;
         offset = null;
         items = null;
      }

      // nameText, cardLayout and profileView are shown only when margin is true. The elevation from the
      // same read goes to postList.
      if ((dirty & 200L) != 0L) {
         ViewBindingAdapter.setVisibleFlag(this.nameText, margin);
         ViewBindingAdapter.setVisibleFlag(this.cardLayout, margin);
         ViewBindingAdapter.setVisibleFlag(this.profileView, margin);
         ViewBindingAdapter.setElevation(this.postList, elevation);
      }

      // visibility is applied only under the mask that computed it, so its default of 0 is never
      // written to root.
      if ((dirty & 193L) != 0L) {
         this.root.setVisibility(visibility);
      }

      if ((dirty & 208L) != 0L) {
         TextViewBindingAdapter.setText(this.bioText, scale);
      }

      if ((dirty & 224L) != 0L) {
         TextViewBindingAdapter.setText(this.statusText, offset);
      }

      // statusText takes its text from getOffset (mask 224) and its visibility from getPadding
      // (mask 194), and each is updated only when its own LiveData or the model changes.
      if ((dirty & 194L) != 0L) {
         ViewBindingAdapter.setVisibleFlag(this.statusText, padding);
      }

      if ((dirty & 196L) != 0L) {
         // items is null when there is no view model or the list LiveData is null.
         RecyclerViewBindingsKt.setupList(this.postList, items);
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
    * Overwrites the pending bits with 128 instead of OR-ing them, so the next pass re-reads every
    * value.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 128L;
      }

      this.requestRebind();
   }

   /**
    * Local id n sets bit 1 << n, from 1 for id 0 to 32 for id 5. Only fieldId BR._all counts,
    * changed is set inside the lock together with the bit, and ids above 5 return false.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     if (localFieldId != 5) {
                        return false;
                     } else {
                        LiveData data = (LiveData)object;
                        if (fieldId == BR._all) {
                           synchronized (this) {
                              this.dirtyFlags |= 32L;
                              changed = true;
                           }
                        }

                        return changed;
                     }
                  } else {
                     LiveData data = (LiveData)object;
                     if (fieldId == BR._all) {
                        synchronized (this) {
                           this.dirtyFlags |= 16L;
                           changed = true;
                        }
                     }

                     return changed;
                  }
               } else {
                  LiveData data = (LiveData)object;
                  if (fieldId == BR._all) {
                     synchronized (this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                     }
                  }

                  return changed;
               }
            } else {
               LiveData data = (LiveData)object;
               if (fieldId == BR._all) {
                  synchronized (this) {
                     this.dirtyFlags |= 4L;
                     changed = true;
                  }
               }

               return changed;
            }
         } else {
            LiveData data = (LiveData)object;
            if (fieldId == BR._all) {
               synchronized (this) {
                  this.dirtyFlags |= 2L;
                  changed = true;
               }
            }

            return changed;
         }
      } else {
         LiveData data = (LiveData)object;
         if (fieldId == BR._all) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   /**
    * variableId is not checked: any variable is cast to VisibilityUiState, taken as the view
    * model, and true is returned.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      this.setViewModel((VisibilityUiState)variable);
      return true;
   }

   /**
    * Sets bit 64, which every mask includes, so the next pass re-reads all six LiveData from the
    * new model and moves each registration to it; property id 7 is reported as changed.
    */
   @Override
   public final void setViewModel(VisibilityUiState viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(7);
      this.requestRebind();
   }
}
