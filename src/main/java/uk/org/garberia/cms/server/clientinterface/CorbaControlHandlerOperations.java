/*
 * Controls data for one connection; every call except disconnect returns a boolean.
 */
package uk.org.garberia.cms.server.clientinterface;

public interface CorbaControlHandlerOperations {
	boolean startData();

	void disconnect();

	boolean stopData();

	boolean setHostList(String xml);
}
