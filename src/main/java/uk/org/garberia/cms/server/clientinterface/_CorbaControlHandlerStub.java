/*
 * Client-side proxy for CorbaControlHandler, the reference returned by connect, offering
 * startData, stopData, setHostList and disconnect. Each of the four methods runs the same loop.
 * Outside the servant's ORB, it builds a request that expects a reply, writes any argument,
 * invokes it and reads the boolean result if there is one. Inside, it borrows the servant through
 * _servant_preinvoke and releases it with _servant_postinvoke in a finally block. A
 * RemarshalException sends the loop round again with a fresh request, and an application exception
 * reply is rethrown unchecked.
 */
package uk.org.garberia.cms.server.clientinterface;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _CorbaControlHandlerStub extends org.omg.CORBA.portable.ObjectImpl implements uk.org.garberia.cms.server.clientinterface.CorbaControlHandler {

	private String[] ids = { "IDL:uk/org/garberia/cms/server/clientinterface/CorbaControlHandler:1.0",
			"IDL:omg.org/CORBA/Object:1.0" };

	public String[] _ids() {
		return this.ids;
	}

	public boolean startData() {
		for (;;) {
			if (!this._is_local()) {
				InputStream _is = null;
				try {
					// Passing true asks for a reply, so the call blocks until the servant answers
					// and its boolean can be read.
					OutputStream _os = this._request("startData", true);
					_is = _invoke(_os);
					return _is.read_boolean();
				} catch (RemarshalException e) {
					// The ORB asked for the request to be sent again, so the loop starts over and
					// marshals a fresh request.
					continue;
				} catch (ApplicationException e) {
					String _exName = e.getId();
					// No user exceptions are declared for this operation, so any that arrives is
					// reported only by its repository id inside an unchecked exception.
					throw new RuntimeException("Unexpected exception " + _exName);
				} finally {
					// Runs on every exit path, including return and rethrow, so the reply stream
					// is handed back to the ORB.
					this._releaseReply(_is);
				}
			}
			else {
				ServantObject _so = this._servant_preinvoke("startData", _opsClass);
				// A null servant object means the ORB would not allow a direct call, and the stub
				// fails here instead of falling back to the remote path.
				if (_so == null) {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				CorbaControlHandlerOperations _localServant = (CorbaControlHandlerOperations) _so.servant;
				try {
					return _localServant.startData();
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	public void disconnect() {
		for (;;) {
			if (!this._is_local()) {
				InputStream _is = null;
				try {
					// A reply is requested even though there is no result, so disconnect returns
					// only after the servant has finished.
					OutputStream _os = this._request("disconnect", true);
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
				ServantObject _so = this._servant_preinvoke("disconnect", _opsClass);
				if (_so == null) {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				CorbaControlHandlerOperations _localServant = (CorbaControlHandlerOperations) _so.servant;
				try {
					_localServant.disconnect();
				} finally {
					this._servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	public boolean stopData() {
		for (;;) {
			if (!this._is_local()) {
				InputStream _is = null;
				try {
					OutputStream _os = this._request("stopData", true);
					_is = _invoke(_os);
					return _is.read_boolean();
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
				ServantObject _so = this._servant_preinvoke("stopData", _opsClass);
				if (_so == null) {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				CorbaControlHandlerOperations _localServant = (CorbaControlHandlerOperations) _so.servant;
				try {
					return _localServant.stopData();
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	public boolean setHostList(String xml) {
		for (;;) {
			if (!this._is_local()) {
				InputStream _is = null;
				try {
					OutputStream _os = this._request("setHostList", true);
					_os.write_string(xml);
					_is = _invoke(_os);
					return _is.read_boolean();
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
				ServantObject _so = this._servant_preinvoke("setHostList", _opsClass);
				if (_so == null) {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				CorbaControlHandlerOperations _localServant = (CorbaControlHandlerOperations) _so.servant;
				try {
					return _localServant.setHostList(xml);
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	public static final Class _opsClass = CorbaControlHandlerOperations.class;

}
