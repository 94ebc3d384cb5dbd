/*
 * Presents a device's banner through the three-string state: the image URL is the value, a
 * width:height string is the key, and a SwitchingCallback is the event consumer.
 */
package app.banner7;

import io.reactivex.rxjava3.functions.Consumer;

import app.model4.ThreeStringState;

import app.searchhome.SwitchingCallback;

import kotlin.Unit;

public final class PagerItemSource implements ThreeStringState {
    public final String items;
    public final SwitchingCallback name;
    public final String label;

    public PagerItemSource(Device device) {
        this.items = device.banner.imageUrl;
        // Example: a banner 320 wide and 100 high gives the key "320:100".
        this.label = device.banner.width + ":" + device.banner.height;
        // The callback is built from the same device and the constant 4.
        this.name = new SwitchingCallback(device, 4);
    }

    @Override
    public String getKey() {
        return label;
    }

    @Override
    public Consumer<Unit> getEvents() {
        return name;
    }

    @Override
    public String getValue() {
        return items;
    }
}
