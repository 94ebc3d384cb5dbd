package nelo;

import logging.NeloLogger;
import protocol.Writer2;
import app.symelor.AckedAppendClient;
import transport.SocketConfig;
import transport.SocketTransport;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ThriftConnectorFactory {
    /**
     * Builds a connector with its socket already open; throws if the config is invalid or the
     * connection cannot be made.
     */
    public final ThriftConnector createConnector(Nelo2ConnectorFactory factory) throws Exception {
        NeloLogger.debug("[SYMELOR]", "[ThriftConnectorFactory] getConnector : create ThriftConnector", factory.debug);
        // Fails fast with a NullPointerException when connectorSource is null.
        factory.connectorSource.getClass();

        boolean verbose = factory.debug;

        ThriftConnector cnn = new ThriftConnector();

        // field init start -----------------------------------------------------

        cnn.transport = null;
        cnn.protocol = null;
        cnn.client = null;
        // disposed starts false so the first close schedules disposal instead of being skipped.
        cnn.disposed = new AtomicBoolean(false);
        cnn.timer = null;
        cnn.closeTask = null;
        cnn.timeoutMillis = 30000;
        cnn.verbose = verbose;

        // field init end -----------------------------------------------------

        int defaultPort = 10006;
        // factory.port is used as the socket timeout in milliseconds; the port is always the fixed
        // 10006.
        int timeout = factory.port;

        NeloLogger.debug("[SYMELOR] ThriftConnector", "[ThriftConnector] host : " + factory.name + " / port : " + defaultPort, verbose);
        SocketConfig socketConfig = new SocketConfig();
        socketConfig.localAddress = null;
        socketConfig.localPort = null;
        socketConfig.proxy = null;
        socketConfig.host = factory.name;
        socketConfig.port = defaultPort;
        socketConfig.timeout = timeout;
        socketConfig.validate();

        cnn.transport = new SocketTransport(socketConfig);

        Writer2 protocol = new Writer2();
        protocol.transport = cnn.transport;
        // Scratch buffers sized for 1, 2, 4 and 8 byte values; leaving them null would break
        // writes.
        protocol.byteBuf1 = new byte[1];
        protocol.byteBuf2 = new byte[2];
        protocol.byteBuf4 = new byte[4];
        protocol.byteBuf8 = new byte[8];
        protocol.tmpByte1 = new byte[1];
        protocol.tmpByte2 = new byte[2];
        protocol.tmpByte4 = new byte[4];
        protocol.tmpByte8 = new byte[8];
        protocol.strictRead = false;
        protocol.strictWrite = true;

        cnn.protocol = protocol;

        // One protocol serves both directions because the same socket carries the request and its
        // ack.
        AckedAppendClient client = new AckedAppendClient();
        client.outputProtocol = protocol;
        client.inputProtocol = protocol;

        cnn.client = client;
        cnn.transport.open();

        // Daemon timer, so a pending delayed close never keeps the process alive. It is created
        // only after open succeeds.
        cnn.timer = new Timer(true);
        cnn.disposed.set(false);
        // The close delay follows the socket timeout, capped at three minutes
        if (timeout > 180000) {
            cnn.timeoutMillis = 180000;
        } else {
            cnn.timeoutMillis = timeout;
        }
        return cnn;
    }
}
