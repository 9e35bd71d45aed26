/*
 * Exports itself as the callback object, connects to the listener whose IOR string it reads from
 * the file named in args[0], and then drives one connection through the returned control handler.
 * The arguments are, in order, the IOR file path, the client name and the host-list XML. Incoming
 * requests on the callback reach _invoke, which hands them to receiveXML, and each control call's
 * boolean result is printed.
 */
package uk.org.garberia.cms.example;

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
import uk.org.garberia.cms.server.clientinterface.ClientInterfaceOperations;
import uk.org.garberia.cms.server.clientinterface.CorbaControlHandler;
import uk.org.garberia.cms.server.clientinterface._ClientInterfaceStub;
import uk.org.garberia.cms.server.clientinterface._CorbaClientListenerStub;

/** Connects to the CMS server whose IOR is in a file, and is the callback that receives its XML. */
public class CmsClientExample extends Servant implements InvokeHandler, ClientInterfaceOperations {

	public String[] _all_interfaces(POA poa, byte[] objectId) {
		// Reports the ClientInterface repository IDs, so the reference exported by _this_object
		// carries that type.
		return new _ClientInterfaceStub()._ids();
	}

	public OutputStream _invoke(String method, InputStream in, ResponseHandler rh) {
		// The method name is not checked: every request is read as one string argument and
		// answered with an empty normal reply.
		receiveXML(in.read_string());
		return rh.createReply();
	}

	public void receiveXML(String xml) {
		System.out.println("received " + xml);
	}

	public static void main(String[] args) throws Exception {
		ORB orb = ORB.init(args, null);
		// The root POA's manager must be active before the callback can serve requests; otherwise
		// incoming requests are held.
		POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
		String callbackIOR = orb.object_to_string(new CmsClientExample()._this_object(orb));
		_CorbaClientListenerStub listener = new _CorbaClientListenerStub();
		// Copies the parsed reference's delegate into a typed stub, so its calls go to the object
		// the IOR names without a narrow.
		listener._set_delegate(((ObjectImpl) orb.string_to_object(Files.readString(Paths.get(args[0]))))._get_delegate());
		CorbaControlHandler handler = listener.connect(new Client(args[1]), callbackIOR);
		System.out.println("setHostList " + handler.setHostList(args[2]));
		System.out.println("startData " + handler.startData());
		System.out.println("stopData " + handler.stopData());
		handler.disconnect();
		// Passing true waits for requests still in progress to finish before returning.
		orb.shutdown(true);
	}
}
