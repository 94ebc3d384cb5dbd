package netinterceptor

import NE.E_2
import NE.u_2
import TE.g_2
import app.info3.GripLiveType
import deviceinfo.DeviceInfo

class UserAgentInterceptor2(private val device: DeviceInfo) : u_2 {

    /**
     * Casts the chain to g_2 to reach its request and proceed call; any other chain type throws.
     */
    override fun intercept(chain: u_2.a_2): E_2 {
        val realChain = chain as g_2

        // Copies the request and sets the User-Agent header for the live client type before
        // logging and proceeding.
        val request = realChain.e.b().run {
            a("User-Agent", device.userAgent(GripLiveType.GRIP_LIVE))

            b()
        }

        val logger = kN.a_2.a
        logger.k("UserAgentInterceptor")
        logger.a("intercept request=$request")

        return realChain.a(request)
    }
}
