package app.mapper;

import app.convert.Mapper;

import show.grip.data.database.entities.LocationAttribute;
import show.grip.domain.model.Location;

/**
 * A map from the LocationAttribute to Location.
 */
public final class LocationMapper implements Mapper {

    /**
     * Transforms the provided LocationAttribute object into a Location object, or null if the input object is
     * null.
     *
     * @return the transformed Location object, or null if no input object was provided
     */
    public static Location toLocation(LocationAttribute locationAttribute) {
        if (locationAttribute != null) {
            // Arguments follow the Location constructor order, coordinates first, then the address
            // variants and the three depth levels.
            return new Location(locationAttribute.getLatitude(), locationAttribute.getLongitude(), locationAttribute.getAddress(), locationAttribute.getLongAddress(), locationAttribute.getShortAddress(), locationAttribute.getRoadAddress(), locationAttribute.getAddressDetail(), locationAttribute.getAddress1Depth(), locationAttribute.getAddress2Depth(), locationAttribute.getAddress3Depth());
        }
        return null;
    }

    /**
     * Throws ClassCastException if the input is not a LocationAttribute.
     */
    @Override
    public final Object map(Object input) {
        return toLocation((LocationAttribute) input);
    }
}
