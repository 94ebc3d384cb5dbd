/*
 * Bundles two flags, a string and a live item into one Quadruple, keeping the argument order
 * unchanged.
 */
package live.viewmodel2

import app.model7.Live
import app.convert.Quadruple

class QuadrupleCombiner : Function4<Boolean,String,Live,Boolean,Quadruple<Boolean, String, Live, Boolean>> {

    override fun invoke(a: Boolean,b: String,c: Live,d: Boolean): Quadruple<Boolean, String, Live, Boolean>
      = Quadruple(a,b,c,d)
}
