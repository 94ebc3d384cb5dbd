/*
 * Abstract holder of a buffer with a size that can be set; grow raises the size by one through the
 * getter and setter.
 */
package serial.kotlin;

public abstract class ArrayBuilder<Array> {
    public abstract Array getBuffer();
    public abstract int getSize();
    public abstract void setSize(int i);

    public static void grow(ArrayBuilder builder) {
        int i = builder.getSize();
        builder.setSize(i + 1);
    }
}
