/*
 * Adapts one-argument callbacks from streams, LiveData observers and activity results to members
 * of view models, presenters, DAOs, dialogs and web-view bindings. Each instance is a bound
 * function reference: a constructor records the receiver, the reference metadata and a kind, and
 * invoke casts the argument and receiver by that kind and runs the matching body. Most branches
 * return Unit, but kind 9 returns a Maybe built from the gallery result and kind 12 returns the
 * repository's send result, so callers of those kinds get a value to use. Kind 9 hands off to a
 * UiActionAdapter of kind 6 to crop the copied image.
 */
package app.adapter2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.MutableLiveData
import app.booster2.SendBoosterViewModel
import app.bundle.BundleBuilder
import app.common2.ChildFragmentKt
import app.common2.ProgressBarKt
import app.common2.UriUtil
import app.data.dao.GripperEntryDao2
import app.dialog.binding.DialogHost
import app.adapter.DialogFactory
import app.gallery.GalleryImageChooser
import timber.log.Timber as Logger
import app.presentation.reservation.ReservationListViewModel
import app.rtmp.RtmpStreamInfo
import app.streaming.create.CreateStreamingPresenter
import app.streaming.ui2.UpdateStreamingUiState
import app.ui.binding.WebViewBinding
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import com.gun0912.tedonactivityresult.model.ActivityResult
import common.ui.CoverImage
import common.ui.Notice
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import java.io.File
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import stream.model.GripLiveSendMessageModel
import stream.model.GripLiveStreamingModel
import live.grip.presentation.signin.id.model.GripLiveIdSignInBrowserUiState
import live.grip.presentation.streamer.create.model.GripLiveCreateStreamingProductUiState
import live.grip.presentation.streamer.store.view.fragment.GripLiveStoreDialogFragment
import live.grip.presentation.streamer.update.viewmodel.GripLiveUpdateStreamingViewModel
import live.grip.presentation.web.view.GripLiveWebView
import live.streaming.usecase.StreamerSettingsUseCase
import live.viewmodel2.LiveViewModel
import show.grip.R
import show.grip.data.database.entities.GripperEntryEntity
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import shorts.ui.ShortsActionListener

/**
 * Bound one-argument function references; [kind] selects the target member.
 */
class UiEventAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {
  /**
   * Chooses the invoke branch. It is fixed at construction and must agree with the receiver's
   * type, because each branch casts without checking.
   */
  @JvmField
  val kind: Int

  /**
   * Kind 12 and any other unlisted value fall to the StreamerSettingsUseCase branch.
   */
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val model = p1 as GripLiveStreamingModel
        val vm = this.receiver as GripLiveUpdateStreamingViewModel
        val current = vm.getUiState() as UpdateStreamingUiState
        // Keeps the rest of the UI state and replaces four fields from the model. A null notice
        // becomes an empty Notice, tags are joined with single spaces (so live and sale give "live
        // sale"), and the cover URL is parsed into a CoverImage whose second value is null.
        val updated = current.copy(
          title = model.title,
          notice = Notice(model.notice ?: ""),
          tagText = model.tags.joinToString(" "),
          coverImage = CoverImage(Uri.parse(model.coverUrl), null),
        )
        vm.setUiState(updated)
        return Unit
      }
      1 -> {
        val required = p1 as Boolean
        val fragment = this.receiver as EditProfileNavDestFragment
        // When the flag is true, the fragment's own photo source dialog is shown. Otherwise a
        // selector is built here with camera and hollery items, each of which calls the matching
        // fragment method.
        if (required) {
          fragment.showPhotoSourceDialog()
        } else {
          val dialog = DialogFactory.create(SelectorDialogFragment.Companion)
          dialog.addItem(fragment.getString(R.string.editprofile_camera)) { fragment.openCamera() }
          dialog.addItem(fragment.getString(R.string.editprofile_hollery)) { fragment.openHollery() }
          dialog.show(ChildFragmentKt.fragmentManagerOf(fragment), null)
        }
        return Unit
      }
      2 -> {
        val shortsId = p1 as String
        val listener = this.receiver as ShortsActionListener
        listener.onMoreBlockClicked(shortsId)
        return Unit
      }
      3 -> {
        val item = p1 as GripperEntryEntity
        val dao = this.receiver as GripperEntryDao2
        dao.upsert(item)
        return Unit
      }
      4 -> {
        val state = p1 as GripLiveCreateStreamingProductUiState
        val pres = this.receiver as CreateStreamingPresenter
        // Only the selected product ids reach the view; the state's other fields are ignored.
        pres.view.setSelectedProductIds(state.selectedProductIds)
        return Unit
      }
      5 -> {
        val value = p1 as Number
        val vm = this.receiver as LiveViewModel
        // The relay takes a Float, so any Number is converted to one; for example, an Int 1
        // becomes 1.0f.
        val floatValue = value.toFloat()
        vm.videoLoadCompletedRelay.accept(floatValue)
        return Unit
      }
      6 -> {
        val error = p1 as Throwable
        val vm = this.receiver as ReservationListViewModel
        // The tag applies to the next log call, so the error is logged under the view model's name
        // before its mapped message is shown on the view.
        Logger.tag("ReservationListViewModel")
        Logger.e(error)
        val message = vm.errorMessageMapper.toMessage(error)
        vm.view.showErrorMessage(message)
        return Unit
      }
      7 -> {
        val info = p1 as RtmpStreamInfo
        @Suppress("UNCHECKED_CAST")
        val live = this.receiver as MutableLiveData<RtmpStreamInfo>
        // postValue may be called from any thread. The value reaches observers on the main thread,
        // and only the latest of several quick posts is delivered.
        live.postValue(info)
        return Unit
      }
      8 -> {
        val error = p1 as Throwable
        val vm = this.receiver as SendBoosterViewModel
        vm.handleError(error)
        return Unit
      }
      9 -> {
        val res = p1 as ActivityResult
        val chooser = this.receiver as GalleryImageChooser
        val result: Maybe<*>
        // A result code of 0 is a cancel, so the chain completes empty without touching the file
        // system.
        if (res.resultCode == 0) {
          Logger.tag("GalleryImageChooser")
          Logger.d("onGalleryActivityResult resultCode=RESULT_CANCELED")
          result = Maybe.empty<Any?>()
        } else {
          val data: Intent? = res.data
          val uri: Uri
          // A camera capture, or a result with no data Uri, uses the chooser's capture Uri;
          // otherwise the picked content Uri is used.
          if (data?.action == "android.media.action.IMAGE_CAPTURE") {
            Logger.tag("GalleryImageChooser")
            Logger.d("getOriginalUri action=ACTION_IMAGE_CAPTURE")
            uri = chooser.captureUri()
          } else {
            uri = data?.data ?: chooser.captureUri()
          }
          val context: Context = chooser.context
          val mimeType = UriUtil.getMimeType(context, uri)
          // The extension comes from the MIME type, so image/png gives png and a temp file ending
          // in .png. When no extension is known, the suffix is a bare dot.
          val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
          val tempFile = File.createTempFile(
            "temp",
            "." + (extension ?: ""),
            context.cacheDir,
          )
          // File creation and the copy run when invoke is called, before anything subscribes, so
          // they run on the caller's thread.
          UriUtil.copyToFile(uri, context, tempFile)
          // Wraps the cropper in the kind 6 action reference, whose invoke returns the crop
          // result.
          val crop = UiActionAdapter(chooser.cropper, 6)
          @Suppress("UNCHECKED_CAST")
          result = Maybe.just(Uri.fromFile(tempFile)).flatMap<Any?> { crop.invoke(it) as MaybeSource<Any?> }
        }
        return result
      }
      10 -> {
        val event = p1 as GripLiveIdSignInBrowserUiState
        val binding = this.receiver as WebViewBinding
        // The progress bar follows isLoading for every state, not only for navigation events.
        val isLoading = event.isLoading()
        val bindingProvider = binding.bindingProvider
        val progressBar: ContentLoadingProgressBar = bindingProvider.invoke().contentLoadingProgressBar
        ProgressBarKt.setProgressVisible(progressBar, isLoading)
        if (event is GripLiveIdSignInBrowserUiState.NavEvent) {
          // Each pending value is consumed once.
          val pair = event.nativeArgs
          if (pair != null) {
            event.nativeArgs = null
          }
          val callbackEvent = event.nativeEvent
          if (callbackEvent != null) {
            event.nativeEvent = null
          }
          val webView: GripLiveWebView = bindingProvider.invoke().webView
          pair?.let { webView.appendUserAgent(it) }
          callbackEvent?.let { webView.invokeCallback(it) }
          // navigateUp is read and then reset before acting, so a redelivered state does not
          // navigate up a second time.
          val navigateBack = event.navigateUp
          event.navigateUp = false
          if (navigateBack) {
            binding.navigation.controller.navigateUp()
          }
        }
        return Unit
      }
      11 -> {
        val streamingId = p1 as String
        val host = this.receiver as DialogHost
        val dialog = GripLiveStoreDialogFragment()
        // The streaming id is passed to the dialog in its arguments under STREAMING_ID.
        dialog.arguments = BundleBuilder.of(arrayOf<Pair<String, Any?>>(Pair("STREAMING_ID", streamingId)))
        dialog.showDialog(host.fragmentManager)
        return Unit
      }
      else -> {
        val args = p1 as GripLiveSendMessageModel
        val useCase = this.receiver as StreamerSettingsUseCase
        // Passes the repository's result back to the caller, using the streaming id and message
        // taken from the model.
        return useCase.repository.sendMessage(args.streamingId, args.message)
      }
    }
  }

  /**
   * Binds the DAO's upsert as kind 3.
   */
  constructor(arg: GripperEntryDao2) : super(
    1, arg, GripperEntryDao2::class.java, "upsert",
    "upsert(Lshow/grip/data/database/entities/GripperEntryEntity;)V", 0,
  ) {
    this.kind = 3
  }

  /**
   * Named handleError in the metadata; invoke's kind 6 branch logs the error and shows its mapped
   * message.
   */
  constructor(arg: ReservationListViewModel) : super(
    1, arg, ReservationListViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 0,
  ) {
    this.kind = 6
  }

  /**
   * Named onChanged so it can serve as an observer callback; this is kind 4.
   */
  constructor(arg: CreateStreamingPresenter) : super(
    1, arg, CreateStreamingPresenter::class.java, "onChanged",
    "onChanged(Llive/grip/presentation/streamer/create/model/GripLiveCreateStreamingProductUiState;)V", 0,
  ) {
    this.kind = 4
  }

  constructor(arg: LiveViewModel) : super(
    1, arg, LiveViewModel::class.java, "onVideoLoadCompleted", "onVideoLoadCompleted(F)V", 0,
  ) {
    this.kind = 5
  }

  /**
   * Accepts LiveData of any element type, but invoke later casts it to
   * MutableLiveData<RtmpStreamInfo>, so only such a LiveData fits kind 7.
   */
  constructor(arg: MutableLiveData<*>) : super(
    1, arg, MutableLiveData::class.java, "postValue", "postValue(Ljava/lang/Object;)V", 0,
  ) {
    this.kind = 7
  }

  /**
   * Metadata is picked per kind by three when blocks kept in step. Kind 0 and any unlisted kinds
   * get updateStreamingModel on GripLiveUpdateStreamingViewModel.
   */
  constructor(arg: Any?, kind: Int) : super(
    1,
    arg,
    when (kind) {
      1 -> EditProfileNavDestFragment::class.java
      2 -> ShortsActionListener::class.java
      8 -> SendBoosterViewModel::class.java
      9 -> GalleryImageChooser::class.java
      12 -> StreamerSettingsUseCase::class.java
      else -> GripLiveUpdateStreamingViewModel::class.java
    },
    when (kind) {
      1 -> "showEditProfileImageDialog"
      2 -> "onMoreBlockClicked"
      8 -> "handleError"
      9 -> "onGalleryActivityResult"
      12 -> "invoke"
      else -> "updateStreamingModel"
    },
    when (kind) {
      1 -> "showEditProfileImageDialog(Z)V"
      2 -> "onMoreBlockClicked(Ljava/lang/String;)V"
      8 -> "handleError(Ljava/lang/Throwable;)V"
      9 -> "onGalleryActivityResult(Lcom/gun0912/tedonactivityresult/model/ActivityResult;)Lio/reactivex/Maybe;"
      12 -> "invoke(Llive/grip/domain/streamer/model/GripLiveSendMessageModel;)Lio/reactivex/Completable;"
      else -> "updateStreamingModel(Llive/grip/domain/streamer/model/GripLiveStreamingModel;)V"
    },
    0,
  ) {
    this.kind = kind
  }

  /**
   * Binds the host's showStoreDialog as kind 11.
   */
  constructor(arg: DialogHost) : super(
    1, arg, DialogHost::class.java, "showStoreDialog", "showStoreDialog(Ljava/lang/String;)V", 0,
  ) {
    this.kind = 11
  }

  /**
   * Binds the web-view binding's onChanged as kind 10.
   */
  constructor(arg: WebViewBinding) : super(
    1, arg, WebViewBinding::class.java, "onChanged",
    "onChanged(Llive/grip/presentation/signin/id/model/GripLiveIdSignInBrowserUiState;)V", 0,
  ) {
    this.kind = 10
  }
}
