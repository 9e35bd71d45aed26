/*
 * Client-side proxy for CorbaClientListener, whose one operation, connect, sends a Client and a
 * callback IOR string to the listener and gets back a CorbaControlHandler reference. For a remote
 * servant, both arguments are marshalled, the call waits for the reply, and the returned reference
 * is unmarshalled. For a local servant, the call goes straight to the servant the ORB supplies. A
 * remarshal request restarts the loop, and a user exception reply becomes a RuntimeException
 * naming its repository id.
 */
package uk.org.garberia.cms.server.clientinterface;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _CorbaClientListenerStub extends org.omg.CORBA.portable.ObjectImpl implements
		uk.org.garberia.cms.server.clientinterface.CorbaClientListener {

	private String[] ids = { "IDL:uk/org/garberia/cms/server/clientinterface/CorbaClientListener:1.0",
			"IDL:omg.org/CORBA/Object:1.0" };

	public String[] _ids() {
		return this.ids;
	}

	public uk.org.garberia.cms.server.clientinterface.CorbaControlHandler connect(uk.org.garberia.cms.server.client.Client client,
			String callbackIOR) {
		for (;;) {
			if (!this._is_local()) {
				InputStream _is = null;
				try {
					OutputStream _os = this._request("connect", true);
					// Arguments are written in declared order, client then IOR, and the receiving
					// side must read them back in that same order.
					uk.org.garberia.cms.server.client.ClientHelper.write(_os, client);
					_os.write_string(callbackIOR);
					_is = _invoke(_os);
					return uk.org.garberia.cms.server.clientinterface.CorbaControlHandlerHelper.read(_is);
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
				ServantObject _so = this._servant_preinvoke("connect", _opsClass);
				if (_so == null) {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				CorbaClientListenerOperations _localServant = (CorbaClientListenerOperations) _so.servant;
				try {
					return _localServant.connect(client, callbackIOR);
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	public static final Class _opsClass = CorbaClientListenerOperations.class;
}
