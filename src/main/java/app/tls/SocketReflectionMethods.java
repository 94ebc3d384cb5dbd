/*
 * Groups three reflected Method handles for socket setup: enabling session tickets, setting the
 * hostname and reading the ALPN-selected protocol. Each is set once in the constructor, which
 * takes them in a different order from the field declarations.
 */
package app.tls;

import java.lang.reflect.Method;

public final class SocketReflectionMethods {
    public final Method getAlpnSelectedProtocol;
    public final Method setHostname;
    public final Method setUseSessionTickets;

    public SocketReflectionMethods(Method setUseSessionTickets, Method setHostname, Method getAlpnSelectedProtocol) {
        this.setUseSessionTickets = setUseSessionTickets;
        this.setHostname = setHostname;
        this.getAlpnSelectedProtocol = getAlpnSelectedProtocol;
    }
}
