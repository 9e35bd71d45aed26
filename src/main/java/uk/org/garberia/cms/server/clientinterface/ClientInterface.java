/*
 * Remote type for the callback object, joining its operation with CORBA Object.
 */
package uk.org.garberia.cms.server.clientinterface;

public interface ClientInterface extends ClientInterfaceOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
