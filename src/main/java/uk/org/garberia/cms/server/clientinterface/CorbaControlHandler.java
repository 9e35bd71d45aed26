/*
 * Remote type for the handler that connect returns.
 */
package uk.org.garberia.cms.server.clientinterface;

public interface CorbaControlHandler extends CorbaControlHandlerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
