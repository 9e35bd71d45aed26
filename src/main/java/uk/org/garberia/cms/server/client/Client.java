/*
 * Holds only a client's name, the value passed to connect.
 */
package uk.org.garberia.cms.server.client;

public final class Client {
	public String name;

	public Client(String name) {
		this.name = name;
	}
}
