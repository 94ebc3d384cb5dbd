package app.json;

import com.google.gson.o_2;

import com.google.gson.p_2;

import live.grip.domain.launch.model.banner.GripLiveMediaType;

import show.grip.domain.model.ResourceState;

/**
 * Variant 0 writes a ResourceState code; any other variant writes a GripLiveMediaType code. Both
 * are written as integers.
 */
public final class ResourceStateMediaTypeSerializer implements p_2 {
    public final int variant;

    public ResourceStateMediaTypeSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final o_2 serialize(Object obj) {
        // The cast depends on variant; a mismatched registration throws ClassCastException.
        switch (this.variant) {
            case 0:
                return new o_2(Integer.valueOf(((ResourceState) obj).getCode()));
            default:
                return new o_2(Integer.valueOf(((GripLiveMediaType) obj).getCode()));
        }
    }
}
