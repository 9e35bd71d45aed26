/*
 * Runs the client interface's stubs against a CmsServer listener over two ORBs, each with its root
 * POA activated and run on its own thread. connectAndRunData drives a whole connection: connect
 * with a callback, set the host list, start and stop data, then disconnect. It checks that the
 * host list comes back through the callback and that the handler is gone afterwards. Served from
 * the other ORB the calls must be remote, and from the client's own ORB they must be local. A
 * third test checks how the listener stub reports an exception reply.
 */
package uk.org.garberia.cms.server.clientinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

import uk.org.garberia.cms.example.CmsClientExample;
import uk.org.garberia.cms.server.CmsServer;
import uk.org.garberia.cms.server.client.Client;

public class ClientInterfaceTest {

	private static final String HOSTS = "<hosts><host>a</host></hosts>";

	private static ORB serverOrb;
	private static ORB clientOrb;

	@BeforeClass
	public static void startOrbs() throws Exception {
		serverOrb = startOrb();
		clientOrb = startOrb();
	}

	private static ORB startOrb() throws Exception {
		ORB orb = ORB.init(new String[0], null);
		POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
		// orb.run blocks until shutdown, so it gets its own thread, which keeps serving until
		// stopOrbs.
		new Thread(orb::run).start();
		return orb;
	}

	@AfterClass
	public static void stopOrbs() {
		serverOrb.shutdown(true);
		clientOrb.shutdown(true);
	}

	/** A stub in the client's ORB, bound to the listener servant that the given ORB serves. */
	private static _CorbaClientListenerStub listener(ORB orb, Servant servant) {
		_CorbaClientListenerStub listener = new _CorbaClientListenerStub();
		// Exports the servant from the given ORB and reads the IOR back in clientOrb, so the stub
		// is local only when that ORB is clientOrb.
		listener._set_delegate(((ObjectImpl) clientOrb.string_to_object(orb.object_to_string(servant._this_object(orb))))._get_delegate());
		return listener;
	}

	private static void connectAndRunData(ORB orb, boolean local) {
		// receiveXML may run on an ORB thread rather than the test thread, so the list must be
		// thread-safe.
		List<String> received = new CopyOnWriteArrayList<>();
		CmsClientExample callback = new CmsClientExample() {
			public void receiveXML(String xml) {
				received.add(xml);
			}
		};
		_CorbaClientListenerStub listener = listener(orb, new CmsServer());
		CorbaControlHandler handler = listener.connect(new Client("alice"), clientOrb.object_to_string(callback._this_object(clientOrb)));
		assertEquals(local, listener._is_local());
		assertEquals(local, ((ObjectImpl) handler)._is_local());
		assertTrue(handler.setHostList(HOSTS));
		assertTrue(handler.startData());
		// Asserted straight after startData returns, so the host list must have been delivered
		// exactly once before that call completed.
		assertEquals(Arrays.asList(HOSTS), received);
		assertTrue(handler.stopData());
		// A second stopData gives false, so the result tells whether data was running.
		assertFalse(handler.stopData());
		handler.disconnect();
		// After disconnect the handler's object must be gone, so the call has to raise
		// OBJECT_NOT_EXIST; the empty catch is the passing path.
		try {
			handler.startData();
			fail("a call after disconnect succeeded");
		} catch (OBJECT_NOT_EXIST e) {
		}
	}

	@Test
	public void callsTheServerRemotely() {
		connectAndRunData(serverOrb, false);
	}

	@Test
	public void callsAServantInTheSameOrbLocally() {
		connectAndRunData(clientOrb, true);
	}

	@Test
	public void userExceptionReplyThrowsRuntimeException() {
		CmsServer failing = new CmsServer() {
			public OutputStream _invoke(String method, InputStream in, ResponseHandler rh) {
				OutputStream out = rh.createExceptionReply();
				// The exception reply body begins with the repository ID, which the stub is
				// expected to put into a RuntimeException message.
				out.write_string("IDL:uk/org/garberia/cms/Refused:1.0");
				return out;
			}
		};
		try {
			// The empty callback IOR is never parsed, because the overriding _invoke reads no
			// arguments.
			listener(serverOrb, failing).connect(new Client("bob"), "");
			fail("no exception");
		} catch (RuntimeException e) {
			assertEquals("Unexpected exception IDL:uk/org/garberia/cms/Refused:1.0", e.getMessage());
		}
	}
}
