/*
 * Final and without members of its own, so all behaviour is inherited.
 */
package app.ui.contract;

import androidx.recyclerview.widget.g_2;

public final class ItemAdapter extends g_2 {

}
