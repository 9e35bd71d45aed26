/*
 * The single callback operation, which takes one XML string.
 */
package uk.org.garberia.cms.server.clientinterface;

public interface ClientInterfaceOperations {
	void receiveXML(String xml);
}
