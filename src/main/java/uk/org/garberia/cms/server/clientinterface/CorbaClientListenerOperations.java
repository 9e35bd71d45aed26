/*
 * Connect takes a client and the callback object's IOR string and returns a control handler.
 */
package uk.org.garberia.cms.server.clientinterface;

public interface CorbaClientListenerOperations {
	uk.org.garberia.cms.server.clientinterface.CorbaControlHandler connect(uk.org.garberia.cms.server.client.Client client, String callbackIOR);
}
