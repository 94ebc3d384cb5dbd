/*
 * Adapts one-argument callbacks to members of screens, view models, a DAO, an image cropper and a
 * dialog host. Each instance is a bound function reference whose receiver and kind are fixed at
 * construction, and invoke casts the argument and receiver to the types that kind expects before
 * doing the work. The constructors pass the arity, receiver, owner class, member name and JVM
 * signature to FunctionReferenceImpl as metadata describing the referenced member, but invoke
 * never reads that metadata. Each typed constructor fixes one kind, while the (Any?, Int)
 * constructor takes the kind from the caller and derives the metadata from it.
 */
package app.adapter2

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.booster2.SendBoosterViewModel
import app.callbacks3.CommonConfirmDialogConfigurer
import app.campaign.CampaignViewModel2
import app.common2.ChildFragmentKt
import app.data.dao.ProductCategoryDao
import app.dialog.binding.DialogHost
import app.functional2.DispatchFunction
import app.image.ImageCropper
import dialog.commonConfirmDialog
import app.profile.event.ProfileNavigationEvent
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import sns.domain.AddSnsDomain
import kotlin.jvm.internal.FunctionReferenceImpl
import live.grip.presentation.streamer.update.viewmodel.GripLiveUpdateStreamingViewModel
import live.viewmodel2.LiveViewModel
import show.grip.data.database.entities.ProductCategoryEntryEntity
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import app.dispatch8.GameAndChatInputDialogFragmentArgs
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.loginmanage.LoginManageFragment

/**
 * Bound one-argument function references; [kind] selects the target member.
 */
class UiActionAdapter : FunctionReferenceImpl, (Any?) -> Any? {
  /**
   * Selects the branch of invoke and is set once by a constructor. It must match the receiver's
   * type, because every branch casts the receiver and argument without checking and a mismatch
   * throws ClassCastException.
   */
  @JvmField
  val kind: Int

  /**
   * Returns Unit for targets that have no result; only kind 6 passes a value back, the cropper's
   * result for the given Uri. Kind 10 and any other unlisted kind fall to the CampaignViewModel2
   * branch.
   */
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val error = p1 as Throwable
        val vm = this.receiver as GripLiveUpdateStreamingViewModel
        vm.onError(error)
        return Unit
      }
      1 -> {
        val requestCode = p1 as Number
        val fragment = this.receiver as EditProfileNavDestFragment
        // Opens the shared confirm dialog in the fragment manager that fragmentManagerOf returns
        // for the fragment, configured with the fragment and the request code widened to Long, so
        // 3 becomes 3L.
        commonConfirmDialog(
          ChildFragmentKt.fragmentManagerOf(fragment), null, CommonConfirmDialogConfigurer(
            fragment, requestCode.toLong(),
          ),
        )
        return Unit
      }
      2 -> {
        val item = p1 as ProductCategoryEntryEntity
        val dao = this.receiver as ProductCategoryDao
        dao.upsert(item)
        return Unit
      }
      3 -> {
        val error = p1 as Throwable
        val vm = this.receiver as GalnoToViewModel
        vm.handleError(error)
        return Unit
      }
      4 -> {
        val error = p1 as Throwable
        val vm = this.receiver as SendBoosterViewModel
        vm.handleError(error)
        return Unit
      }
      5 -> {
        val error = p1 as Throwable
        val vm = this.receiver as LiveViewModel
        vm.handleError(error)
        return Unit
      }
      6 -> {
        val uri = p1 as Uri
        val cropper = this.receiver as ImageCropper
        // Returns the cropper's result unchanged so a caller can chain it; UiEventAdapter kind 9
        // flatMaps into it.
        return cropper.crop(uri)
      }
      7 -> {
        val domain = p1 as AddSnsDomain
        val fragment = this.receiver as LoginManageFragment
        // The confirm dialog is given a DispatchFunction built from kind 8, the fragment and the
        // chosen domain, so both are captured for that function to use.
        commonConfirmDialog(
          ChildFragmentKt.fragmentManagerOf(fragment), null, DispatchFunction(
            8,
            fragment,
            domain,
          ),
        )
        return Unit
      }
      8 -> {
        val error = p1 as Throwable
        val vm = this.receiver as LiveTabViewModel
        // Maps the error to display text, then emits that text as a primary toast event on the
        // view model's events stream.
        val message = vm.errorMessageMapper.toMessage(error)
        vm.events.emit(ProfileNavigationEvent.ShowPrimaryToast(message))
        return Unit
      }
      9 -> {
        val data = p1 as GameAndChatInputDialogFragmentArgs
        val host = this.receiver as DialogHost
        val fm: FragmentManager = host.fragmentManager
        val tag = "CHAT_INPUT_DIALOG_TAG"
        // Drop a chat input dialog that is still attached before showing a new one.
        val existing: Fragment? = fm.findFragmentByTag(tag)
        if (existing != null) {
          val ft = fm.beginTransaction()
          ft.remove(existing)
          // commitAllowingStateLoss lets the removal go ahead even after the host has saved its
          // state, where a plain commit would throw.
          ft.commitAllowingStateLoss()
        }
        val fragment = GameAndChatInputDialogFragment()
        // Each field of the args goes into a Bundle under its own name, so the dialog receives
        // them as fragment arguments, which survive recreation.
        val bundle = Bundle()
        bundle.putString("contentId", data.contentId)
        bundle.putBoolean("isGalnoTo", data.isGalnoTo)
        bundle.putBoolean("shouldSelectGame", data.shouldSelectGame)
        bundle.putBoolean("showGameSelect", data.showGameSelect)
        bundle.putBoolean("isGripLiveService", data.isGripLiveService)
        bundle.putBoolean("isSponsorship", data.isSponsorship)
        fragment.arguments = bundle
        // Showing the dialog under the same tag the lookup used is what lets the next call find
        // and replace it.
        fragment.show(fm, tag)
        return Unit
      }
      else -> {
        // Reached by kind 10 and by any other unlisted kind.
        val error = p1 as Throwable
        val vm = this.receiver as CampaignViewModel2
        vm.onError(error)
        return Unit
      }
    }
  }

  /**
   * Binds the DAO's upsert as kind 2.
   */
  constructor(arg: ProductCategoryDao) : super(
    1, arg, ProductCategoryDao::class.java, "upsert",
    "upsert(Lshow/grip/data/database/entities/ProductCategoryEntryEntity;)V", 0,
  ) {
    this.kind = 2
  }

  constructor(arg: LiveViewModel) : super(
    1, arg, LiveViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 0,
  ) {
    this.kind = 5
  }

  /**
   * Owner class, member name and signature are chosen by kind in three parallel when blocks, which
   * must stay in step with each other and with invoke. Kinds without an entry, such as 0, get the
   * GripLiveUpdateStreamingViewModel onError metadata.
   */
  constructor(arg: Any?, kind: Int) : super(
    1,
    arg,
    when (kind) {
      1 -> EditProfileNavDestFragment::class.java
      3 -> GalnoToViewModel::class.java
      4 -> SendBoosterViewModel::class.java
      6 -> ImageCropper::class.java
      7 -> LoginManageFragment::class.java
      8 -> LiveTabViewModel::class.java
      10 -> CampaignViewModel2::class.java
      else -> GripLiveUpdateStreamingViewModel::class.java
    },
    when (kind) {
      1 -> "showNickNameChangeAlertDialog"
      3 -> "handleError"
      4 -> "handleError"
      6 -> "crop"
      7 -> "showDeleteEmailAccountDialog"
      8 -> "onErrorReceived"
      10 -> "onError"
      else -> "onError"
    },
    when (kind) {
      1 -> "showNickNameChangeAlertDialog(J)V"
      3 -> "handleError(Ljava/lang/Throwable;)V"
      4 -> "handleError(Ljava/lang/Throwable;)V"
      6 -> "crop(Landroid/net/Uri;)Lio/reactivex/Maybe;"
      7 -> "showDeleteEmailAccountDialog(Lco/dalleno/sign/domain/model/signin/AddSnsDomain;)V"
      8 -> "onErrorReceived(Ljava/lang/Throwable;)V"
      10 -> "onError(Ljava/lang/Throwable;)V"
      else -> "onError(Ljava/lang/Throwable;)V"
    },
    0,
  ) {
    this.kind = kind
  }

  /**
   * Binds the host's showChatInputDialog as kind 9.
   */
  constructor(arg: DialogHost) : super(
    1, arg, DialogHost::class.java, "showChatInputDialog",
    "showChatInputDialog(Lshow/grip/presentation/inputtext/inputchatAndGame/GameAndChatInputDialogFragmentArgs;)V",
    0,
  ) {
    this.kind = 9
  }
}
