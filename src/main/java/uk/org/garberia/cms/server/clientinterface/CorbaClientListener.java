/*
 * Remote type of the listener object that clients call connect on.
 */
package uk.org.garberia.cms.server.clientinterface;

public interface CorbaClientListener extends CorbaClientListenerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
