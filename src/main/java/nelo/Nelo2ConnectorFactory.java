/*
 * Hands out one shared connection, reusing it while its ThriftConnector transport is open;
 * otherwise it disposes of that connection and asks connectorSource for a new one.
 */
package nelo;

import logging.NeloLogger;

public final class Nelo2ConnectorFactory {

	public Connection connector;
	public String name;
	public int port;
	public ThriftConnectorFactory connectorSource;
	public boolean debug;
	
	// 기존 접속된 커넥션에 문제가 없을 경우 접속을 계속 유지한다.
	public final synchronized Connection getConnector() throws Exception {
		boolean isValidConn = false;
		if(connector != null){
			// Any stored connector must be a ThriftConnector, and the factory lock is always taken
			// before the connector's own lock.
			final ThriftConnector c = (ThriftConnector)connector;
			synchronized (c) {
				isValidConn = c.transport != null ? c.transport.isOpen() : false;
			}
		}

		if (isValidConn) {
			NeloLogger.d("[SYMELOR]", "[Nelo2ConnectorFactory] getConnector : connector is not null", debug);
		} else {
			if(connector != null){
				NeloLogger.d("[SYMELOR]", "[Nelo2ConnectorFactory] getConnector : connector is null or closed > try to dispose", debug);
				((ThriftConnector)connector).dispose2();
			}
			connector = connectorSource.createConnector(this);
		}
		return connector;
	}
}
