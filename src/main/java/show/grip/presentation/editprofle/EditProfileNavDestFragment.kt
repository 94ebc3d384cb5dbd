/*
 * Runs the profile-editing screen. It builds an EditProfileViewModel from four activity-scoped
 * view models and the userId navigation argument, binds it to the inflated layout, and relays
 * events between these models. Events from the edit model show toasts, refresh the theme, set the
 * loading state, reload content or open a photo-source dialog. Navigator events close the screen,
 * submit the profile or open the map. While the fragment is resumed, a back press submits the
 * profile instead of leaving.
 */
package show.grip.presentation.editprofle

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import app.adapter.DialogFactory
import app.callbacks3.EditProfileNavArgs as EditProfileNavDestFragmentArgs
import app.callbacks3.SettingMapNavAction
import app.main.navigation.InputFilterHolder
import app.ui.binding.MultiStateBinding as EditProfileBaseBinding
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.commons.android.LifecycleCompositeDisposable
import dagger.hilt.android.AndroidEntryPoint
import app.common2.findBackPressedOwner
import app.common2.hideOnUserStayPauseFragmentManager
import app.imagepick.ContextHolder
import app.imagepick.ImageChooser
import timber.log.Timber as Logger
import show.grip.R
import show.grip.presentation.editprofle.map.SettingMapSharedViewModel
import app.viewmodel2.ViewModelFactoryProducer
import androidx.fragment.app.viewModels

@AndroidEntryPoint
class EditProfileNavDestFragment : Hilt_EditProfileNavDestFragment<EditProfileBaseBinding>() {

    /**
     * This must be assigned before editProfileViewModel is first read, because the factory
     * producer dereferences it. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileFactory: EditProfileViewModel.EditProfileViewModelFactory

    /**
     * These four are scoped to the activity, so other destinations hosted by the same activity
     * share the same instances. All four are handed to the edit model's factory.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: EditProfileNavigatorViewModel by activityViewModels()
    private val themeViewModel: ProfileThemeSharedViewModel by activityViewModels()
    private val mapViewModel: SettingMapSharedViewModel by activityViewModels()

    /**
     * The producer lambda runs only when the fragment-scoped model is first created. It reads the
     * navigation arguments at that moment and builds the model for args.userId.
     */
    val editProfileViewModel: EditProfileViewModel by viewModels(factoryProducer = ViewModelFactoryProducer {
        val args: EditProfileNavDestFragmentArgs by navArgs()
        profileFactory.create(toastViewModel, navigatorViewModel, themeViewModel, mapViewModel, args.userId)
    })
    private val fragmentDisposables = LifecycleCompositeDisposable(this, viewLifecycleOwnerLiveData)

    private val imagePicker = ImageChooser(this)
    /**
     * This is lazy because requireContext throws before the fragment is attached. The first crop
     * creates it.
     */
    private val imageResizer: ContextHolder by lazy { ContextHolder(requireContext()) }

    /**
     * The callback starts disabled, and onResume and onPause toggle it. While it is enabled, back
     * presses call submitProfile and are not passed to the dispatcher's other callbacks.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            editProfileViewModel.submitProfile()
        }
    }

    override fun onPause() {
        super.onPause()
        onBackPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        onBackPressedCallback.isEnabled = true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EditProfileBaseBinding {
        val binding = EditProfileBaseBinding
            .inflate(inflater, container, false)
            .apply {

                footerLayout
                    .emailInput
                    .filters = InputFilterHolder.NicknameFilters

                footerLayout.phoneInput.filters = InputFilterHolder.PhoneNumberFilters

                headerLayout.inputField.filters = InputFilterHolder.NicknameFilters

                // The view lifecycle owner lets the layout's binding expressions observe LiveData
                // and stop when the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                primaryViewModel = editProfileViewModel
                secondaryViewModel = editProfileViewModel.form
                tertiaryViewModel = editProfileViewModel.vm
            }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is registered against the view lifecycle, so it is removed when the view is
        // destroyed and re-added when a new view is created.
        setupBackPressed()

        editProfileViewModel.run {
            // Every observer uses viewLifecycleOwner, so a recreated view gets fresh observers
            // without keeping the old ones.
            nicknameCheckRequests.observe(viewLifecycleOwner) { message ->
                toastViewModel.show(message)
            }
            submitPressedTime.observe(viewLifecycleOwner) {
                themeViewModel.refresh()
            }
            isLoading.observe(viewLifecycleOwner) { isLoading ->
                navigatorViewModel.setLoading(isLoading)
            }
            goMapAfterLogin.observe(viewLifecycleOwner) {
                navigatorViewModel.reloadContent()
            }
            // Each emission of updateSlidingLengthWithAnimation opens the photo source dialog, and
            // the emitted value is ignored.
            updateSlidingLengthWithAnimation.observe(viewLifecycleOwner, Observer {
                showPhotoSourceDialog()
            })
        }

        navigatorViewModel.run {
            closeEvents.observe(viewLifecycleOwner) {
                // The screen is a destination of the main activity's graph: closing leaves it, not the app.
                findNavController().navigateUp()
            }
            // The save action takes the same submitProfile path as an enabled back press.
            saveEvents.observe(viewLifecycleOwner) {
                editProfileViewModel.submitProfile()
            }
            mapNavigation.observe(viewLifecycleOwner) { position ->
                findNavController().navigate(SettingMapNavAction(position.mapParam))
            }
        }
    }

    private fun setupBackPressed() {
        // If no owner is found, no callback is registered and back presses keep their default
        // handling.
        findBackPressedOwner()?.run {
            onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        }
    }

    fun showPhotoSourceDialog() {
        DialogFactory.create(SelectorDialogFragment).run {
            addItem(this@EditProfileNavDestFragment.getString(R.string.upload_sub_option_recording)) {
                imagePicker.takePhoto(::resizeImage, editProfileViewModel::setProfileImageUri, Logger::e)
            }
            addItem(this@EditProfileNavDestFragment.getString(R.string.upload_sub_option_title_gallery)) {
                imagePicker.pickImage(::resizeImage, editProfileViewModel::setProfileImageUri, Logger::e)
            }
            // Both options pass image results through resizeImage before setProfileImageUri;
            // failures go only to Logger.e.
            show(this@EditProfileNavDestFragment.hideOnUserStayPauseFragmentManager(), null)
        }
    }

    /**
     * Every image from either option is cropped with the same fixed arguments, and the first call
     * creates imageResizer.
     */
    private fun resizeImage(uri: Uri) = imageResizer.cropImage(uri, 1024, 1024, 1.0f, 1.0f, true)
}
