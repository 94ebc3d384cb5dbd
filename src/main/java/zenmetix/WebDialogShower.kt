/*
 * Holds the FragmentManager that dialogs are shown through.
 */
package zenmetix

import androidx.fragment.app.FragmentManager

class WebDialogShower(val fragmentManager: FragmentManager)
