/*
 * Client-side proxy for the ClientInterface remote object, whose one operation, receiveXML, passes
 * a string to the servant. When the servant is in another ORB, the string is marshalled into a
 * request and the call waits for the reply. When the servant is in the same ORB, it is called
 * directly. A remarshal request restarts the loop, and a user exception reply becomes a
 * RuntimeException naming its repository id.
 */
package uk.org.garberia.cms.server.clientinterface;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ClientInterfaceStub extends org.omg.CORBA.portable.ObjectImpl implements uk.org.garberia.cms.server.clientinterface.ClientInterface {

	/**
	 * Repository ids this reference answers to, most specific first; type checks such as _is_a
	 * compare against them.
	 */
	private String[] ids = { "IDL:uk/org/garberia/cms/server/clientinterface/ClientInterface:1.0",
			"IDL:omg.org/CORBA/Object:1.0" };

	public String[] _ids() {
		return this.ids;
	}

	public void receiveXML(String xml) {
		for (;;) {
			if (!this._is_local()) {
				InputStream _is = null;
				try {
					OutputStream _os = this._request("receiveXML", true);
					_os.write_string(xml);
					_is = _invoke(_os);
					return;
				} catch (RemarshalException e) {
					continue;
				} catch (ApplicationException e) {
					String _exName = e.getId();
					throw new RuntimeException("Unexpected exception " + _exName);
				} finally {
					this._releaseReply(_is);
				}
			}
			else {
				ServantObject _so = this._servant_preinvoke("receiveXML", _opsClass);
				if (_so == null) {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				ClientInterfaceOperations _localServant = (ClientInterfaceOperations) _so.servant;
				try {
					_localServant.receiveXML(xml);
				} finally {
					this._servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	public static final Class _opsClass = ClientInterfaceOperations.class;
}
