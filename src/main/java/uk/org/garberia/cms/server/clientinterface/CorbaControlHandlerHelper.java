/*
 * Unmarshals a handler reference; read_Object builds it as a _CorbaControlHandlerStub, which is
 * what makes the cast to the interface succeed.
 */
package uk.org.garberia.cms.server.clientinterface;

public abstract class CorbaControlHandlerHelper {
	public static uk.org.garberia.cms.server.clientinterface.CorbaControlHandler read(org.omg.CORBA.portable.InputStream is) {
		return (uk.org.garberia.cms.server.clientinterface.CorbaControlHandler) is.read_Object(_CorbaControlHandlerStub.class);
	}
}
