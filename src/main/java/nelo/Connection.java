package nelo;

/**
 * A connection to the log server, handed out by Nelo2ConnectorFactory.
 */
public interface Connection {
    void close();
}
