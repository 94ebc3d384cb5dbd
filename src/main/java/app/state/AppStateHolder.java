/*
 * Plain mutable holder with six public fields, one for each holder type, all null until assigned.
 * It has no behavior of its own.
 */
package app.state;

import app.factory.holder.AuthPrefHolder;
import app.factory.holder.GetOldAuthToken;
import app.factory.holder.RepoDeviceHolderA;
import app.factory.holder.RepoDeviceHolderB;
import app.factory.holder.RepoDeviceHolderC;
import app.factory.holder.RepoDeviceHolderD;

public final class AppStateHolder {

    public RepoDeviceHolderA configuration;
    public RepoDeviceHolderB client;
    public RepoDeviceHolderC session;
    public RepoDeviceHolderD store;
    public GetOldAuthToken network;
    public AuthPrefHolder cache;

}
