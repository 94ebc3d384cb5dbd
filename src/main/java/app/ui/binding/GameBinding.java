/*
 * Data binding for a game screen that feeds seven handler models into seven included child
 * bindings. Each setter stores its model, sets its own bit in dirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the flags, hands each model to the child whose mask
 * matches, and runs every child's pending bindings. Bit 0x8000, set by invalidateAll, is part of
 * every mask, so a full invalidation rebinds all seven children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.contract.DetailViewModel;
import app.ui.contract.FlagModel;
import app.ui.contract.StatusViewModel;
import app.ui.contract.InputScreenState;
import app.ui.contract.ItemViewModel;
import app.ui.contract.ListState;
import app.ui.contract.ScreenUiState;
import show.grip.presentation.game.GameViewModel;

public final class GameBinding
    extends GameContentBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Bit set of pending work, read and written under this object's lock. Bits 0x1 to 0x40 record
   * included-binding changes. Each handler setter owns one bit between 0x80 and 0x4000, and 0x8000
   * comes from invalidateAll.
   */
  public long dirtyFlags;

  static {
    // Seven layouts are included under the view at index 0 and fill binding slots 1 to 7. The
    // three arrays run in parallel, so the nth name, the nth slot and the nth layout id belong
    // together.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[]{"game_simple_view", "game_hands_up_container_view", "game_dice_view", "game_auction_view", "game_auction_manage_view", "game_o_x_view", "game_initial_quiz_view"}, new int[]{1, 2, 3, 4, 5, 6, 7}, new int[]{2131558894, 2131558886, 2131558885, 2131558884, 2131558883, 2131558891, 2131558889});
  }

  @Override
  public final void executeBindings() {
    long dirty;
    // Reading and clearing under the lock means a setter running at the same time either lands in
    // this snapshot or leaves its bit for the next pass; its change is not dropped.
    synchronized(this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    DetailViewModel handlerB = this.mHandlerB;
    ListState handlerH = this.mHandlerH;
    ScreenUiState handlerF = this.mHandlerF;
    StatusViewModel handlerD = this.mHandlerD;
    FlagModel handlerE = this.mHandlerE;
    ItemViewModel handlerC = this.mHandlerC;
    InputScreenState handlerG = this.mHandlerG;
    // Each mask is one setter bit plus 0x8000. For example, 32896 is 0x8080, so actionView is
    // rebound after setHandlerB (0x80) or after invalidateAll. The banner mask 49152 is 0xC000,
    // which pairs setHandlerG's 0x4000 with 0x8000.
    long actionDirty = dirty & 32896L;
    long scoreDirty = dirty & 33024L;
    long buttonDirty = dirty & 33792L;
    long headerDirty = dirty & 34816L;
    long statusDirty = dirty & 36864L;
    long footerDirty = dirty & 40960L;
    if((dirty & 49152L) != 0L) {
      this.bannerView.setViewModel(handlerG);
    }

    if(buttonDirty != 0L) {
      this.buttonView.setViewModel(handlerF);
    }

    if(headerDirty != 0L) {
      this.headerView.setModel(handlerD);
    }

    if(footerDirty != 0L) {
      this.footerView.setViewModel(handlerC);
    }

    if(scoreDirty != 0L) {
      this.initialQuizGameView.setViewModel(handlerH);
    }

    if(statusDirty != 0L) {
      this.statusView.setModel(handlerE);
    }

    if(actionDirty != 0L) {
      this.actionView.setViewModel(handlerB);
    }

    // The children's own bindings run after their models are set, so each child renders the model
    // it was just given within this same pass.
    executeBindingsOn(this.actionView);
    executeBindingsOn(this.footerView);
    executeBindingsOn(this.headerView);
    executeBindingsOn(this.buttonView);
    executeBindingsOn(this.bannerView);
    executeBindingsOn(this.statusView);
    executeBindingsOn(this.initialQuizGameView);
  }

  @Override
  public final boolean hasPendingBindings() {
    // This binding's own bits are checked first under the lock, then each child in turn. The first
    // child with pending work ends the scan.
    synchronized(this) {
      if(this.dirtyFlags != 0L) {
        return true;
      }
    }

    if(this.actionView.hasPendingBindings()) {
      return true;
    }
    if(this.footerView.hasPendingBindings()) {
      return true;
    }
    if(this.headerView.hasPendingBindings()) {
      return true;
    }
    if(this.buttonView.hasPendingBindings()) {
      return true;
    }
    if(this.bannerView.hasPendingBindings()) {
      return true;
    }
    if(this.statusView.hasPendingBindings()) {
      return true;
    }
    if(this.initialQuizGameView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing leaves 0x8000 as the only pending bit, and every mask in
      // executeBindings still matches it. Children are then invalidated as well.
      this.dirtyFlags = 0x8000L;
    }

    this.actionView.invalidateAll();
    this.footerView.invalidateAll();
    this.headerView.invalidateAll();
    this.buttonView.invalidateAll();
    this.bannerView.invalidateAll();
    this.statusView.invalidateAll();
    this.initialQuizGameView.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId picks the included binding, and only a BR._all notification counts. Each match
    // sets bit 1 shifted left by the id (id 3 sets 8, id 6 sets 0x40) and yields true. Any other
    // field id yields false.
    boolean changed = true;
    switch(localFieldId) {
      case 6: {
        DualPanelBinding dualPanel = (DualPanelBinding)object;
        if(fieldId == BR._all) {
          synchronized(this) {
            this.dirtyFlags |= 0x40L;
            // Case 6 leaves the switch with changed still true, which gives the same result as the
            // cases that return directly.
            break;
          }
        }

        changed = false;
        break;
      }
      case 5: {
        ControlsBindingBase rounded = (ControlsBindingBase)object;
        if(fieldId == BR._all) {
          synchronized(this) {
            this.dirtyFlags |= 0x20L;
            return true;
          }
        }

        changed = false;
        return changed;
      }
      case 4: {
        TitleValueBinding titleValue = (TitleValueBinding)object;
        if(fieldId == BR._all) {
          synchronized(this) {
            this.dirtyFlags |= 0x10L;
            return true;
          }
        }

        changed = false;
        return changed;
      }
      case 3: {
        ListScreenBinding8 listPanel = (ListScreenBinding8)object;
        if(fieldId == BR._all) {
          synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
          }
        }

        changed = false;
        return changed;
      }
      case 2: {
        LottieStatusBinding lottieStatus = (LottieStatusBinding)object;
        if(fieldId == BR._all) {
          synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
          }
        }

        changed = false;
        return changed;
      }
      case 1: {
        ProfileHeaderBinding3 profileHeader = (ProfileHeaderBinding3)object;
        if(fieldId == BR._all) {
          synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
          }
        }

        changed = false;
        return changed;
      }
      case 0: {
        ActionBarBinding actionBar = (ActionBarBinding)object;
        if(fieldId == BR._all) {
          synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
          }
        }

        changed = false;
        return changed;
      }
      default:
        // Unknown local field ids are ignored.
        return false;
    }

    return changed;
  }

  @Override
  public final void setGameState(GameViewModel.GameState gameState) {
    this.mGameState = gameState;
  }

  @Override
  public final void setHandlerB(DetailViewModel detailViewModel) {
    this.mHandlerB = detailViewModel;
    synchronized(this) {
      // Of the seven masks, only actionView's contains 0x80, so this setter rebinds just that
      // child.
      this.dirtyFlags |= 0x80L;
    }

    // Reports id 64, the same id setVariable routes to this setter.
    this.notifyPropertyChanged(64);
    this.requestRebind();
  }

  @Override
  public final void setHandlerC(ItemViewModel itemViewModel) {
    this.mHandlerC = itemViewModel;
    synchronized(this) {
      this.dirtyFlags |= 0x2000L;
    }

    this.notifyPropertyChanged(25);
    this.requestRebind();
  }

  @Override
  public final void setHandlerD(FlagModel flagModel) {
    // The FlagModel is stored in mHandlerE. executeBindings reads it as handlerE and gives it to
    // statusView under bit 0x1000.
    this.mHandlerE = flagModel;
    synchronized(this) {
      this.dirtyFlags |= 0x1000L;
    }

    this.notifyPropertyChanged(46);
    this.requestRebind();
  }

  @Override
  public final void setHandlerE(ListState listState) {
    // The ListState is stored in mHandlerH, which reaches initialQuizGameView under bit 0x100.
    this.mHandlerH = listState;
    synchronized(this) {
      this.dirtyFlags |= 0x100L;
    }

    this.notifyPropertyChanged(29);
    this.requestRebind();
  }

  @Override
  public final void setHandlerF(ScreenUiState screenUiState) {
    this.mHandlerF = screenUiState;
    synchronized(this) {
      this.dirtyFlags |= 0x400L;
    }

    this.notifyPropertyChanged(4);
    this.requestRebind();
  }

  @Override
  public final void setHandlerG(InputScreenState inputScreenState) {
    this.mHandlerG = inputScreenState;
    synchronized(this) {
      this.dirtyFlags |= 0x4000L;
    }

    this.notifyPropertyChanged(5);
    this.requestRebind();
  }

  @Override
  public final void setHandlerH(StatusViewModel statusViewModel) {
    // The StatusViewModel is stored in mHandlerD, which reaches headerView under bit 0x800.
    this.mHandlerD = statusViewModel;
    synchronized(this) {
      this.dirtyFlags |= 0x800L;
    }

    this.notifyPropertyChanged(18);
    this.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Every included binding gets the same owner, so they all observe with this binding's
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.actionView.setLifecycleOwner(lifecycleOwner);
    this.footerView.setLifecycleOwner(lifecycleOwner);
    this.headerView.setLifecycleOwner(lifecycleOwner);
    this.buttonView.setLifecycleOwner(lifecycleOwner);
    this.bannerView.setLifecycleOwner(lifecycleOwner);
    this.statusView.setLifecycleOwner(lifecycleOwner);
    this.initialQuizGameView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    // Each id matches the one its setter passes to notifyPropertyChanged. A non-null object of the
    // wrong type makes the cast throw.
    switch(variableId) {
      case 64:
        setHandlerB((DetailViewModel)object);
        return true;
      case 25:
        setHandlerC((ItemViewModel)object);
        return true;
      case 46:
        setHandlerD((FlagModel)object);
        return true;
      case 29:
        setHandlerE((ListState)object);
        return true;
      case 4:
        setHandlerF((ScreenUiState)object);
        return true;
      case 5:
        setHandlerG((InputScreenState)object);
        return true;
      case 18:
        setHandlerH((StatusViewModel)object);
        return true;
      default:
        this.mHandlerA = object;
        return true;
    }
  }

  public GameBinding(Object bindingComponent, View root, ActionBarBinding actionBar, ProfileHeaderBinding3 profileHeader, TitleValueBinding titleValue, FrameLayout container, DualPanelBinding dualPanel, ListScreenBinding8 listPanel, ControlsBindingBase rounded, LottieStatusBinding lottieStatus) {
    super(bindingComponent, root, actionBar, profileHeader, titleValue, container, dualPanel, listPanel, rounded, lottieStatus);
  }
}
