/*
 * Builds a ThriftConnector with an open socket. It connects a TSocket to factory.name on port
 * 10006 and wraps it in one TBinaryProtocol that serves as both the input and the output protocol
 * of the client. It then opens the socket and adds a daemon timer and the close delay. A failed
 * open throws before any timer exists.
 */
package nelo;

import logging.NeloLogger;
import org.apache.thrift.protocol.TBinaryProtocol;
import app.symelor.AckedAppendClient;
import org.apache.thrift.transport.TSocket;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ThriftConnectorFactory {
    public final ThriftConnector createConnector(Nelo2ConnectorFactory factory) throws Exception {
        NeloLogger.d("[SYMELOR]", "[ThriftConnectorFactory] getConnector : create ThriftConnector", factory.debug);
        // Throws NullPointerException when connectorSource is null, before any socket is created.
        factory.connectorSource.getClass();

        boolean verbose = factory.debug;

        ThriftConnector cnn = new ThriftConnector();

        // field init start -----------------------------------------------------

        cnn.transport = null;
        cnn.protocol = null;
        cnn.client = null;
        cnn.disposed = new AtomicBoolean(false);
        cnn.timer = null;
        cnn.closeTask = null;
        cnn.timeoutMillis = 30000;
        cnn.verbose = verbose;

        // field init end -----------------------------------------------------

        int defaultPort = 10006;
        // factory.port is passed to TSocket as its timeout and is reused below as the close delay.
        int timeout = factory.port;

        NeloLogger.d("[SYMELOR] ThriftConnector", "[ThriftConnector] host : " + factory.name + " / port : " + defaultPort, verbose);
        // An empty host or a port outside 1..65535 throws IllegalArgumentException when opened.
        cnn.transport = new TSocket(factory.name, defaultPort, timeout);
        // Non-strict reads, strict writes.
        TBinaryProtocol protocol = new TBinaryProtocol(cnn.transport, false, true);

        cnn.protocol = protocol;

        AckedAppendClient client = new AckedAppendClient();
        client.outputProtocol = protocol;
        client.inputProtocol = protocol;

        cnn.client = client;
        cnn.transport.open();

        // A daemon timer, so a pending close task does not keep the JVM from exiting.
        cnn.timer = new Timer(true);
        cnn.disposed.set(false);
        // The close delay follows the socket timeout, capped at three minutes
        if (timeout > 180000) {
            // For example, a value of 300000 gives 180000, while 5000 stays 5000.
            cnn.timeoutMillis = 180000;
        } else {
            cnn.timeoutMillis = timeout;
        }
        return cnn;
    }
}
