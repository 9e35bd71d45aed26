// Stand-in for the CMS server, which can't be had here: it serves CorbaClientListener on the ORB on loopback so
// that the client interface's stubs can be run. Each client gets a control handler that sends its host list back.
package uk.org.garberia.cms.server;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

import uk.org.garberia.cms.server.client.Client;
import uk.org.garberia.cms.server.client.ClientHelper;
import uk.org.garberia.cms.server.clientinterface.ClientInterface;
import uk.org.garberia.cms.server.clientinterface.CorbaClientListenerOperations;
import uk.org.garberia.cms.server.clientinterface.CorbaControlHandler;
import uk.org.garberia.cms.server.clientinterface.CorbaControlHandlerOperations;
import uk.org.garberia.cms.server.clientinterface._ClientInterfaceStub;
import uk.org.garberia.cms.server.clientinterface._CorbaClientListenerStub;
import uk.org.garberia.cms.server.clientinterface._CorbaControlHandlerStub;

public class CmsServer extends Servant implements InvokeHandler, CorbaClientListenerOperations {

	public String[] _all_interfaces(POA poa, byte[] objectId) {
		return new _CorbaClientListenerStub()._ids();
	}

	public OutputStream _invoke(String method, InputStream in, ResponseHandler rh) {
		CorbaControlHandler handler = connect(ClientHelper.read(in), in.read_string());
		OutputStream out = rh.createReply();
		out.write_Object(handler);
		return out;
	}

	public CorbaControlHandler connect(Client client, String callbackIOR) {
		System.out.println("connected " + client.name);
		_ClientInterfaceStub callback = new _ClientInterfaceStub();
		callback._set_delegate(((ObjectImpl) this._orb().string_to_object(callbackIOR))._get_delegate());
		_CorbaControlHandlerStub handler = new _CorbaControlHandlerStub();
		handler._set_delegate(((ObjectImpl) new ControlHandler(callback)._this_object(this._orb()))._get_delegate());
		return handler;
	}

	static class ControlHandler extends Servant implements InvokeHandler, CorbaControlHandlerOperations {
		private ClientInterface callback;
		private String hostList;
		private boolean started;

		ControlHandler(ClientInterface callback) {
			this.callback = callback;
		}

		public String[] _all_interfaces(POA poa, byte[] objectId) {
			return new _CorbaControlHandlerStub()._ids();
		}

		public OutputStream _invoke(String method, InputStream in, ResponseHandler rh) {
			OutputStream out = rh.createReply();
			if (method.equals("setHostList")) {
				out.write_boolean(setHostList(in.read_string()));
			} else if (method.equals("startData")) {
				out.write_boolean(startData());
			} else if (method.equals("stopData")) {
				out.write_boolean(stopData());
			} else if (method.equals("disconnect")) {
				disconnect();
			} else {
				throw new org.omg.CORBA.BAD_OPERATION(method);
			}
			return out;
		}

		public boolean setHostList(String xml) {
			this.hostList = xml;
			return true;
		}

		public boolean startData() {
			if (this.hostList == null || this.started) {
				return false;
			}
			this.started = true;
			this.callback.receiveXML(this.hostList);
			return true;
		}

		public boolean stopData() {
			boolean wasStarted = this.started;
			this.started = false;
			return wasStarted;
		}

		public void disconnect() {
			try {
				this._default_POA().deactivate_object(this._default_POA().servant_to_id(this));
			} catch (org.omg.CORBA.UserException e) {
				throw new org.omg.CORBA.OBJECT_NOT_EXIST(e.toString());
			}
		}
	}

	public static void main(String[] args) throws Exception {
		ORB orb = ORB.init(args, null);
		POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
		Files.write(Paths.get(args[0]), orb.object_to_string(new CmsServer()._this_object(orb)).getBytes());
		orb.run();
	}
}
