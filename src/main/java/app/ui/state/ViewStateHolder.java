/*
 * BaseViewState carrying one mutable ItemState, null until assigned.
 */
package app.ui.state;

import app.model4.ItemState;

import viewstate.BaseViewState;

public final class ViewStateHolder extends BaseViewState {

    public ItemState itemState;
}
