/*
 * Holds a one-element int array set once in a static initializer.
 */
package resources;

public final class ResourceIds2 {
    public static final int[] ids;
    
    static {
        ids = new int[] { 2130970046 };
    }
}
