/*
 * CalnoFenRenderers subclass that takes two rB.f_2 values and passes both to its superclass.
 */
package serial.kotlin;

public final class PairSerializer extends CalnoFenRenderers {
    public PairSerializer(rB.f_2 keySerialDesc, rB.f_2 valueSerialDesc) {
        super(keySerialDesc, valueSerialDesc);
    }
}
