/*
 * Relays Media3 Metadata from the ButtonBindings metadata callback to a PlayerMetadataCallback.
 */
package app.listeners;

import androidx.media3.common.Metadata;

import playerbinding.ButtonBindings;

public final class PlayerMetadataForwarder implements ButtonBindings.MetadataCallback {
    public final PlayerMetadataCallback callback;

    public interface PlayerMetadataCallback {
        void onPlayerMetadata(Metadata metadata);
    }

    public PlayerMetadataForwarder(PlayerMetadataCallback playerMetadataCallback) {
        this.callback = playerMetadataCallback;
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        // Hands the same Metadata object to the callback, so the callback sees each batch the
        // player binding reports.
        this.callback.onPlayerMetadata(metadata);
    }
}
