/*
 * Marshals a Client as one string, its name; read and write must stay in step.
 */
package uk.org.garberia.cms.server.client;

public abstract class ClientHelper {
	public static void write(org.omg.CORBA.portable.OutputStream os, Client client) {
		os.write_string(client.name);
	}

	public static Client read(org.omg.CORBA.portable.InputStream is) {
		return new Client(is.read_string());
	}
}
