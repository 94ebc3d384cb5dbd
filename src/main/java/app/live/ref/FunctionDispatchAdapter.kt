/*
 * Uses the same kind-based dispatch as CallbackDispatchAdapter, but with a different set of
 * targets, and several branches carry real logic instead of a single call. Kind 7 turns a camera
 * or picker result into a cached file and returns a Maybe of its cropped URI. Kind 8 acts on
 * launch UI state, where each flag is acted on only once. Kind 10 maps highlights and inserts
 * them. The final branch builds and shows a report/block selector dialog. Kind 0 matches kind 0 of
 * CallbackDispatchAdapter.
 */
package app.live.ref

import profile.actions.DispatchAction
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.SpannableString
import android.webkit.MimeTypeMap
import androidx.fragment.app.commit
import authpref.AuthUserStore
import app.auth.token.AuthTokenStore
import app.booster2.SendBoosterViewModel
import app.booster.BoosterDialogState
import app.presenter.tasks.RankingViewModel
import image.picker.ImageCaptureHandler
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.type.VelroToType
import com.gun0912.tedonactivityresult.model.ActivityResult
import common.FragmentUtil
import app.common2.UriUtil
import app.convert.Mapper
import app.data.dao.ProductTagEntryInserter
import app.adapter.DialogFactory
import app.usecase.DispatchTask
import app.feed3.SearchRepositoryImpl
import io.reactivex.Maybe
import io.reactivex.SingleEmitter
import java.io.File
import launchscreen.LaunchStateHandler
import live.grip.data.auth.token.model.response.authtoken.GripLiveAuthTokenResponse
import live.grip.presentation.launch.model.GripLiveLaunchUiState
import live.grip.presentation.main.navigation.view.GripLiveMainNavigationHostFragment
import live.viewmodel2.LiveViewModel
import app.mapper.GalnoToPrepareMapper
import menu.MenuItemAction
import runner.SafeRunner
import show.grip.R
import show.grip.data.api.responses.GalnoToPrepareResponse
import show.grip.data.database.entities.HighlightEntity
import show.grip.data.database.entities.ProductTagEntryEntity
import app.model7.ContentAndUserEntry
import show.grip.presentation.contents.user.UserContentsFragment
import app.ui.actions3.CreateStreamingViewModel
import tasks.ActionTask

// Function reference bound to a target object.
// kind: identifies the original function reference
// target: the object the reference is bound to (its receiver)
//
// invoke() forwards the argument to the member chosen by kind and returns
// that member's result, or Unit for members without one.
class FunctionDispatchAdapter(private val target: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(o1: Any?): Any? = when (kind) {
        0 -> {
            val response = o1 as GripLiveAuthTokenResponse
            val receiver = target as AuthTokenStore
            val entity = response.toEntity()
            (receiver.authTokenPref as AuthUserStore).save(entity)
            Unit
        }
        1 -> {
            val e1 = o1 as Throwable
            // Kind 1 logs the error, turns it into a user-facing message through
            // errorMessageConverter and shows it as a top toast. It returns the toast call's
            // result.
            val receiver = target as RankingViewModel
            val log = kN.a_2.a
            log.k("BoosterRankingViewModel")
            log.c(e1)
            val message = receiver.errorMessageConverter.getErrorMessage(e1)
            receiver.commonBrabeLia.showTopPrimaryToast(message)
        }
        2 -> {
            val entity = o1 as ProductTagEntryEntity
            (target as ProductTagEntryInserter).upsert(entity)
        }
        3 -> {
            val e1 = o1 as Throwable
            (target as CreateStreamingViewModel).onError(e1)
        }
        4 -> {
            val list = o1 as List<*>
            val receiver = target as SendBoosterViewModel
            // The agreement flag is true only when the list contains PAID_SERVICE_POLICY. For
            // example, [PAID_SERVICE_POLICY] gives CheckVelroTo(true) and an empty list gives
            // CheckVelroTo(false). The flag is written to both initialized and the state live
            // data.
            val isAgreed = list.contains(VelroToType.PAID_SERVICE_POLICY)
            receiver.initialized = isAgreed
            val state = BoosterDialogState.CheckVelroTo(isAgreed)
            receiver.stateLiveData1.value = state
            Unit
        }
        5 -> {
            val e1 = o1 as Throwable
            (target as LiveViewModel).handleError(e1)
        }
        6 -> {
            val list = o1 as List<*>
            @Suppress("UNCHECKED_CAST")
            (target as SingleEmitter<Any>).onSuccess(list)
        }
        7 -> {
            val b = o1 as ActivityResult
            val receiver = target as ImageCaptureHandler
            // Any result code other than RESULT_OK, including a cancel, yields an empty Maybe, so
            // downstream sees completion without a value.
            if (b.resultCode != Activity.RESULT_OK) {
                val log = kN.a_2.a
                log.k("ImageCapture")
                log.a("onImageCaptured resultCode=RESULT_NOT_OK")
                Maybe.empty<Uri>()
            } else {
                val intent = b.data
                // The intent's data is used when an intent exists and its action is not
                // ACTION_IMAGE_CAPTURE. If that data is null, receiver.originalUri() is used
                // instead. A null intent or a camera-capture action always falls back to
                // receiver.originalUri().
                val originalUri = if (intent != null && intent.action != MediaStore.ACTION_IMAGE_CAPTURE) {
                    intent.data ?: receiver.originalUri()
                } else {
                    val log = kN.a_2.a
                    log.k("ImageCapture")
                    log.a("getOriginalUri intent=null or action=ACTION_IMAGE_CAPTURE")
                    receiver.originalUri()
                }

                val context: Context = receiver.context
                val resultUri = originalUri
                val mimeType: String? = UriUtil.getMimeType(context, resultUri)
                val mimeTypeMap = MimeTypeMap.getSingleton()
                // An unknown MIME type gives a null extension, so the suffix becomes "." alone.
                // "image/jpeg" gives ".jpg".
                val extensionFromMimeType = mimeTypeMap.getExtensionFromMimeType(mimeType)
                // createTempFile runs synchronously inside invoke, so an IOException here is
                // thrown to the caller instead of arriving through the Maybe.
                val createTemporaryFile =
                    File.createTempFile("temp", ".".plus(extensionFromMimeType.orEmpty()), context.cacheDir)
                val file = createTemporaryFile

                // The copy happens eagerly on the calling thread before the Maybe is returned, not
                // when it is subscribed.
                UriUtil.copyToFile(resultUri, context, file)

                val fileUri = Uri.fromFile(file)
                // flatMap requires receiver.cropper::crop to return a MaybeSource. The crop runs
                // on the cached copy, not on the source URI.
                Maybe.just(fileUri)
                    .flatMap(receiver.cropper::crop)
            }
        }
        8 -> {
            val uiState = o1 as GripLiveLaunchUiState
            val receiver = target as LaunchStateHandler
            val launcher = receiver.launcher
            when (uiState) {
                is GripLiveLaunchUiState.Success -> {
                    // Each flag is consumed once: read, then reset.
                    val startLaunch = uiState.startLaunch
                    uiState.startLaunch = false
                    if (startLaunch) {
                        SafeRunner.run(launcher.host, null, ActionTask(launcher, 13))
                    }
                    val showMain = uiState.showMain
                    uiState.showMain = false
                    if (showMain) {
                        val fm = receiver.fragmentHost.fragmentManager
                        val fragment = GripLiveMainNavigationHostFragment()
                        // allowStateLoss keeps the commit from throwing if state was already
                        // saved, though the transaction may then be lost on restore.
                        fm.commit(allowStateLoss = true) {
                            add(R.id.flContentLayout, fragment, null)
                            setPrimaryNavigationFragment(fragment)
                        }
                        val route = "griplive://streaming"
                        // Unlike the other flags, openStreaming is not reset after it is read.
                        if (uiState.openStreaming) {
                            receiver.navigator.open(route)
                        } else {
                            receiver.navigator.navigate(receiver.routeProvider.invoke())
                        }
                    }
                }
                is GripLiveLaunchUiState.Failure -> {
                    val errorMessage = uiState.errorMessage
                    // The message is cleared before use, so repeated delivery of the same Failure
                    // object shows the toast and runs the task only once.
                    uiState.errorMessage = null
                    if (errorMessage != null) {
                        receiver.toast.showTopPrimaryToast(errorMessage)
                        SafeRunner.run(launcher.host, null, DispatchTask(launcher, 18))
                    }
                }
            }
            Unit
        }
        9 -> {
            val response = o1 as GalnoToPrepareResponse
            (target as GalnoToPrepareMapper).map(response)
        }
        10 -> {
            val list = o1 as List<*>
            val receiver = target as SearchRepositoryImpl
            // Every mapped entity is inserted in one call through the spread array. An empty list
            // calls insert with no arguments.
            val mapper = Mapper.of(receiver.highlightMapper)
            @Suppress("UNCHECKED_CAST")
            val mapped = mapper.map(list) as List<HighlightEntity>
            val array = mapped.toTypedArray()
            receiver.highlightDao.insert(*array)
            Unit
        }
        else -> {
            val y = o1 as ContentAndUserEntry
            val receiver = target as UserContentsFragment
            val fragment = DialogFactory.create(SelectorDialogFragment)
            val string = receiver.getString(R.string.dialog_menu_report)
            // Both menu actions capture the fragment and the selected entry, so the chosen action
            // runs against that entry. Only the block label is wrapped in a SpannableString.
            fragment.addItem(string, MenuItemAction(1, receiver, y))
            fragment.addItem(SpannableString(receiver.getString(R.string.dialog_menu_block)), DispatchAction(3, receiver, y))
            fragment.show(FragmentUtil.managerOf(receiver), null)
            Unit
        }
    }
}
