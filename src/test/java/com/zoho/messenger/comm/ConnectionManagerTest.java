/*
 * Exercises the connection manager against a local secure-socket stub. Each test swaps the default
 * SSLContext for the stub's client context and gives the manager proxy listeners that record each
 * unanswered call as text. After disconnecting, it restores the previous context. Tests push JSON
 * frames from the stub and wait for the matching recorded call, covering dispatch, sending
 * requests, a reconnect after a drop, suspend and resume, a stop frame and a host redirect.
 */
package com.zoho.messenger.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.internal.mlkit_vision_barcode.U6_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S_2;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Hashtable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import chat.ChatListener;
import pex.PEXRequest;
import stubs.PexServerStub;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    private PexServerStub server;
    private SSLContext previousTls;
    /**
     * next() consumes events, while all keeps every call so that a test can check that one never
     * happened.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private final List<String> all = new CopyOnWriteArrayList<>();
    private final ConnectionManager manager = new ConnectionManager();

    /** Records every call of the interface as "name(arg, arg)"; the WMS owner's settings point at the stub. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Calls named d, a, b, c and h get fixed answers, with the stub's port in the answer for
        // a, and are not recorded. hashCode and equals are answered so the proxy works as a map
        // key or list item.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "d": return "127.0.0";
                case "a": return "1:" + server.port();
                case "b": case "c": return new HashMap<>(java.util.Collections.singletonMap("app", "pos"));
                case "h": return null;
                case "hashCode": return 0;
                case "equals": return proxy == args[0];
                default:
                    // deepToString prints the arguments in brackets, so a call reads like
                    // onTyping[c1, u2]; a call with no arguments reads name().
                    String call = method.getName() + (args == null ? "()" : Arrays.deepToString(args));
                    all.add(call);
                    events.add(call);
                    return null;
            }
        });
    }

    private String next(String prefix) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        // Each poll waits only for the time left, so the whole search is bounded by 60 s. Calls
        // with other prefixes are removed from the queue on the way.
        for (String e; (e = events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (e.startsWith(prefix)) {
                return e;
            }
        }
        fail("no " + prefix);
        return null;
    }

    @Before
    public void start() throws Exception {
        server = new PexServerStub();
        // The previous default is kept so that stop() can put it back; otherwise later tests would
        // use the stub's context.
        previousTls = SSLContext.getDefault();
        SSLContext.setDefault(server.clientContext());
        manager.wms = recorder(S_2.class);
        manager.pexHandler = recorder(U6_2.class);
        // Listeners are looked up by chat type: key 1 holds the recorder that frames with ctype 1
        // reach.
        manager.pendingRequests.put(1, new ArrayList<>(Arrays.asList(recorder(ChatListener.class))));
    }

    @After
    public void stop() throws Exception {
        // Disconnects before closing the stub and restoring the context, so the next test starts
        // without a live socket.
        manager.disconnect();
        server.close();
        SSLContext.setDefault(previousTls);
    }

    /** Connects; gives the handshake report. */
    private String connect() throws Exception {
        // Progress is read from the recorded calls that follow, not from connect's return.
        manager.connect("portal", null, "co1", null, null, new Hashtable());
        String handshake = next("f[");
        assertTrue(next("i[").startsWith("i[{t="));
        assertTrue(manager.isConnected());
        return handshake;
    }

    @Test
    public void connectsDispatchesFramesSendsRequestsAndDisconnects() throws Exception {
        // The first 14 characters cover the token and the opening of the map, so the rest of the
        // map is not fixed by the test.
        assertEquals("f[token-1, {t=", connect().substring(0, 14));
        assertEquals("token-1", manager.token);
        assertEquals("session-1", manager.sessionId);
        // The stub keeps each connection's query string, and the company id given to connect
        // travels as coid.
        assertTrue(server.queries.get(0).contains("coid=co1"));

        server.push("{\"mtype\":2,\"msg\":{\"ctype\":\"1\",\"chid\":\"c1\",\"sender\":\"u1\",\"dname\":\"Ann\",\"m\":\"hello\","
                + "\"msgid\":\"m1\",\"msguid\":\"g1\",\"time\":123}}");
        assertEquals("onTextMessage[c1, u1, Ann, null, null, m1, g1, 123, false, null, null, hello, {}]", next("onTextMessage"));
        // One push can carry an array of frames, and they are dispatched in order. In the oc value
        // c1:1:u2:x:y, the first and third colon-separated parts come out as the chat and user.
        server.push("[{\"mtype\":10,\"msg\":{\"oc\":\"c1:1:u2:x:y\"}},{\"mtype\":16,\"msg\":\"ping\"}]");
        assertEquals("onTyping[c1, u2]", next("onTyping"));
        assertEquals("onCustom[ping]", next("onCustom"));

        Hashtable params = new Hashtable();
        params.put("reqid", "r1");
        manager.sendRequest(new PEXRequest(params));
        // The sent parameters reach a recorder wrapped with mtype 251.
        assertEquals("onPex[{msg={reqid=r1}, mtype=251}]", next("onPex"));
        // received holds the raw text the stub got, so the mobile flag is checked in its wire
        // form.
        assertTrue(server.received.get(0).contains("\"X-PEX-MOBILE\":\"true\""));

        manager.disconnect();
        // A disconnect asked for by the caller is reported as true; a dropped socket reports false
        // instead.
        assertEquals("g[true]", next("g["));
        assertFalse(manager.isConnected());
    }

    @Test
    public void threadAndListFramesReachListenersByItem() throws Exception {
        // Thread frames use ctype 11, so the same listener list is also put under that key.
        manager.pendingRequests.put(11, manager.pendingRequests.get(1));
        connect();
        server.push("{\"mtype\":1,\"msg\":{\"ctype\":\"11\",\"chid\":\"t1\",\"title\":\"Kitchen\",\"persistannonusers\":\"2\","
                + "\"creator\":\" \",\"isfollower\":true}}");
        // Fields that match no argument, here persistannonusers and isfollower, end up in the
        // trailing map.
        assertEquals("onJoin[t1, Kitchen, null, null, null, null, null, {persistannonusers=2, isfollower=true}]", next("onJoin"));
        // A thread message goes to the thread chat; an item whose own mtype is an attachment arrives as one.
        server.push("{\"mtype\":2,\"msg\":{\"ctype\":\"11\",\"chid\":\"c1\",\"threadchatid\":\"t1\",\"sender\":\"u1\","
                + "\"msglist\":[{\"m\":\"one\",\"msgid\":\"m1\",\"version\":2},{\"m\":\"two.png\",\"msgid\":\"m2\",\"mtype\":3}]}}");
        String first = next("onTextMessage");
        assertTrue(first, first.startsWith("onTextMessage[t1, u1, null, null, null, m1, null, null, false, null, null, one, {"));
        // The item's version field is reported under the key revision.
        assertTrue(first, first.contains("revision=2"));
        // Item m2 arrives through onAttach with its text as the file name, even though the outer
        // frame's mtype is 2.
        assertTrue(next("onAttach").startsWith("onAttach[t1, u1, null, null, m2, null, null, null, false, null, null, null, two.png, {"));
    }

    @Test
    public void aDroppedSocketReconnectsWithItsSession() throws Exception {
        connect();
        // Closes the stub's open connections without any disconnect from the manager.
        server.dropAll();
        assertEquals("g[false]", next("g["));
        assertFalse(manager.isConnected());
        // The first retry waits 3 s, then resumes the same session.
        assertEquals("l()", next("l("));
        assertTrue(manager.isConnected());
        // Query index 1 is the reconnect. It carries the previous token as sid and the session id
        // as xa.
        assertTrue(server.queries.get(1).contains("sid=token-1") && server.queries.get(1).contains("xa=session-1"));
        assertEquals("token-1", manager.token);
        // A successful reconnect resets the retry counter to 0.
        assertEquals(0, manager.retryCount);
    }

    @Test
    public void suspendHoldsFramesUntilResume() throws Exception {
        connect();
        manager.suspend();
        server.push("{\"mtype\":11,\"msg\":{\"oc\":\"c2:1:u3\"}}");
        // After 300 ms, a frame that was not held would already have been dispatched, so all would
        // show it.
        Thread.sleep(300);
        assertFalse(all.toString().contains("onIdle"));
        manager.resume();
        // Resume releases the held frame. In c2:1:u3 the first and third parts are again the chat
        // and user.
        assertEquals("onIdle[c2, u3]", next("onIdle"));
        assertTrue(manager.isConnected());
    }

    @Test
    public void aStopFrameEndsTheSessionWithoutRetries() throws Exception {
        connect();
        // An mtype of -5 is reported through onInfo with its message text.
        server.push("{\"mtype\":-5,\"msg\":\"bye\"}");
        assertEquals("onInfo[-5, bye]", next("onInfo"));
        server.dropAll();
        assertEquals("g[true]", next("g["));
        // Waits past the 3 s first-retry delay. Still one query means no reconnect was tried.
        Thread.sleep(3_500);
        assertEquals(1, server.queries.size());
    }

    @Test
    public void aRedirectDropsTheSessionAndReconnectsToTheNewHost() throws Exception {
        connect();
        server.push("{\"mtype\":-25,\"domain\":\"localhost\"}");
        server.push("{\"mtype\":-17,\"msg\":{\"note\":\"moving\"}}");
        assertEquals("onInfo[-17, {note=moving}]", next("onInfo"));
        assertEquals("localhost", manager.redirectHost);
        assertEquals(null, manager.token);
        server.dropAll();
        // The redirect's own disconnect is not reported; the retry opens a new session on the new host.
        assertEquals("l()", next("l("));
        assertFalse(all.toString().contains("g["));
        // The client URL is rebuilt from redirectHost with the wss scheme and a port.
        assertTrue(manager.pexClient.url.startsWith("wss://localhost:"));
        assertFalse(server.queries.get(1).contains("sid="));
        // The new token keeps the token- form but must differ from the first session's.
        assertTrue(manager.token, manager.token.startsWith("token-") && !"token-1".equals(manager.token));
    }

    @Test
    public void noRequestWithoutConnectionAndNoConnectWithoutDomain() throws Exception {
        try {
            // This test never connects, so sending is refused with code 101.
            manager.sendRequest(new PEXRequest(new Hashtable()));
            fail();
        } catch (PEXException e) {
            assertEquals(101, e.code);
        }
        // With wms cleared, connect throws WMSCommunicationException instead of connecting.
        manager.wms = null;
        try {
            manager.connect("portal", null, "co1", null, null, new Hashtable());
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof WMSCommunicationException);
        }
    }
}
