package co.dalleno.android.bsmediapicker

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mediapicker.DialogShowListener
import mediapicker.MediaAdapter
import mediapicker.MediaPickerViewModel
import show.grip.R
import show.grip.permission.PermissionConstants
import mediapicker.PermissionResultCallback

/**
 * A bottom sheet dialog fragment that lists media files and returns the selected file
 * to the parent activity or fragment using an [OnMediaSelectedListener].
 *
 * The media files are loaded with a loader once the read permission has been granted.
 */
class BSMediaPickerFragment : BottomSheetDialogFragment() {

    /*
     * Views looked up by id, cleared when the view is destroyed.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * The callback which is invoked when a piece of media has been selected by the user
     */
    var listener: OnMediaSelectedListener? = null
    /**
     * Read from the arguments on first access and then kept. Throws if no arguments were set, so
     * the fragment must be built through newInstance(); a missing key gives 0.
     */
    internal val requestCode by lazy { requireArguments().getInt(FRAGMENT_REQUEST_CODE, 0) }
    /**
     * A string resource id. The default title is used when the arguments carry none.
     */
    private val title by lazy { requireArguments().getInt(FRAGMENT_TITLE, R.string.bottom_sheet_fragment_title) }

    private val viewModel by viewModels<MediaPickerViewModel>()
    /**
     * Lazy because requireContext() throws before the fragment is attached. Creating the adapter
     * at construction would fail.
     */
    private val adapterLazy by lazy { MediaAdapter(requireContext(), MediaSelectionCallback(this)) }

    /**
     * Registered as a property initializer so it exists before the fragment is created. The
     * Activity Result API rejects registration once the fragment has started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 0))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onActivityCreated runs after onCreateView, so the view exists here. The !! throws if the
        // layout lacks either id.
        findCachedView<TextView>(R.id.audio_dialog_title)!!.setText(title)
        findCachedView<RecyclerView>(R.id.audio_file_list)!!.adapter = adapterLazy

        // Bound to viewLifecycleOwner so the observer is dropped with the view. Otherwise a
        // recreated view would add a second observer to the same cursor.
        viewModel.mediaLoaderCallbacks.mediaCursor.observe(viewLifecycleOwner, Observer { mediaCursor ->
            adapterLazy.changeCursor(mediaCursor)
        })
    }

    /**
     * Two scenarios here:
     *
     * a) The activity implements OnMediaSelectedListener
     * b) The parent fragment implements OnMediaSelectedListener
     *
     * If both do, the parent fragment is used.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // a) If the activity that the fragment is attached to implements the listener
        context.takeIf { it is OnMediaSelectedListener }?.let {
            listener =  it as OnMediaSelectedListener
        }

        // b) If the fragment that the fragment is attached to implements the listener
        parentFragment?.takeIf { it is OnMediaSelectedListener }?.let {
            listener =  it as OnMediaSelectedListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Before Android 13 the storage permission is checked. From 13 on, the first entry of
        // mediaAudioPermissions is checked instead. If it is already granted, media loads at once
        // and no request is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), PermissionConstants.mediaAudioPermissions[0]) == PackageManager.PERMISSION_GRANTED
        ) {
            loadMedia()
            return
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Requires permission for devices lower than Android 13.
            if (context?.let {
                    ContextCompat.checkSelfPermission(it, Manifest.permission.READ_EXTERNAL_STORAGE)
                } != PackageManager.PERMISSION_GRANTED) {
                // Request code 0 must match the check in onRequestPermissionsResult. Only this
                // pre-13 path reports there; the Android 13 path reports to permissionLauncher.
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 0)
            }
        } else {
            // registerForActivityResult(...).launch
            permissionLauncher.launch(PermissionConstants.mediaAudioPermissions)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_scene_audio, container, false)
    }

    /**
     * Cached views belong to the destroyed hierarchy. Keeping them would hand stale views to the
     * next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Clear the view cache
        viewCache.clear()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for any other request code belong to other requesters and are ignored.
        if (requestCode != 0) {
            return
        }

        // An empty result array means the request was interrupted. It is handled the same as a
        // denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadMedia()
        } else {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Configure the dialog when it is shown
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast holds because BottomSheetDialogFragment.onCreateDialog returns a
        // BottomSheetDialog.
        dialog.setOnShowListener(DialogShowListener(dialog as BottomSheetDialog, this))

        return dialog
    }

    @SuppressWarnings("unchecked", "unused")
    fun <T : View> findCachedView(viewId: Int): T? {
        // If a cached entry is not a T, as? yields null and the id is looked up again, replacing
        // the entry.
        var cachedView: T? = viewCache[viewId] as? T
        if (cachedView == null) {
            cachedView = view?.findViewById<T>(viewId)
            // Misses are not cached, so a null from a missing view or id is retried on the next
            // call.
            if (cachedView != null) {
                viewCache[viewId] = cachedView
            }
        }

        return cachedView
    }

    /**
     * Starts the loader that queries the media files for the adapter
     */
    internal fun loadMedia() {
        // The loader id is fixed. The call from onCreate and the one after a granted result both
        // pass the same id.
        LoaderManager.getInstance(this).initLoader(0x1337, null, viewModel.mediaLoaderCallbacks)
    }

    /**
     * The [OnMediaSelectedListener] is what allows this fragment to report back to the parent
     * activity or fragment which file was selected by the user.
     */
    fun interface OnMediaSelectedListener {

        /**
         * Invoked by the BSMediaPickerFragment whenever a media file is selected by the user.
         *
         * @param permission flag passed on from the media list
         * @param media the selected media file
         */
        fun onMediaSelected(permission: Boolean, media: Uri)
    }

    companion object Factory {

        private const val FRAGMENT_REQUEST_CODE = "requestCode"
        private const val FRAGMENT_TITLE = "title"

        /**
         * Creates the picker with request code 0 and the default title:
         *
         * ```
         * val photoPicker = BSMediaPickerFragment.newInstance()
         *   photoPicker.show(requireFragmentManager(), "photo_picker")
         * ```
         */
        fun newInstance(): BSMediaPickerFragment {
            // Always 0 and the default title, so requestCode and title read back these values.
            val requestCode = 0
            val title = R.string.bottom_sheet_fragment_title
            val fragment = BSMediaPickerFragment()
            fragment.arguments = Bundle().apply {
                putInt(FRAGMENT_REQUEST_CODE, requestCode)
                putInt(FRAGMENT_TITLE, title)
            }

            return fragment
        }
    }
}
