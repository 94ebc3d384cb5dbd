/*
 * Forwards page selections on a classic ViewPager to the contract held by the owner's
 * SearchTabPagerBinding.
 */
package app.binding6;

import androidx.viewpager.widget.ViewPager;

import app.listeners.OwnerBinderY;

import app.ui.binding.SearchTabPagerBinding;

import app.ui.contract.ColorPickerContract;

public final class ViewPagerPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final ListenerMarkerI host;

    public ViewPagerPageListener(OwnerBinderY owner, ViewPager viewPager) {
        this.host = owner;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Requires host to be an OwnerBinderY whose owner is a SearchTabPagerBinding. When the
        // contract is null, the selection is dropped.
        ColorPickerContract contract = ((SearchTabPagerBinding) (((OwnerBinderY) this.host).owner)).contract;
        if (contract != null) {
            contract.onTabPageSelected(position);
        }
    }
}
