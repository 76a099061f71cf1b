/*
 * Reacts to connection lifecycle callbacks and incoming frames from the event source behind
 * UTSEventListener, keeping the shared ConnectionManager's status, retry counter, reconnect flag,
 * timing stamp and reconnect Timer in step. Connect, reconnect and open events cancel any
 * reconnect Timer and reset retryCount to 0. onDisconnect sets reconnectPending and calls
 * scheduleReconnect unless the manager is stopped, a reconnect is already pending or the pex state
 * is active; scheduleReconnect installs a fresh Timer whose delay comes from retryIntervals at
 * retryCount. onMessage reads each frame's numeric mtype and then updates session fields on the
 * manager, fans the frame out to the ChatListener list registered under the frame's ctype, or
 * forwards it to the pex handler. Callbacks read and write the manager's fields directly, so their
 * combined effect depends on the order in which the event source calls them.
 */
package com.zoho.messenger.comm;

import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S_2;
import com.zoho.messenger.api.constants.MType;
import com.zoho.wms.common.exception.WMSCommunicationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Timer;

import chat.ChatListener;
import events.UTSEventListener;
import json.JsonParser2;
import presence.StatusInfo;
import state.PexState;
import status.PexStatus;

/**
 * Holds no state of its own beyond the manager reference. The handlers and scheduleReconnect
 * coordinate only through fields of that one ConnectionManager, such as status, reconnectPending,
 * retryCount, enabled, lastConnectTime and reconnectTimer.
 */
public final class ConnectionEventHandler implements UTSEventListener {

    /**
     * Assigned once in the constructor. Every callback dereferences it without a null check, so it
     * must be non-null for the handler to work at all.
     */
    public final ConnectionManager manager;

    /**
     * Stores the manager as given; nothing else is initialised, so the manager's own fields (wms,
     * pexClient, retryIntervals, connectLock) must be ready before callbacks arrive.
     */
    public ConnectionEventHandler(ConnectionManager manager) {
        this.manager = manager;
    }

    /**
     * Returns whatever manager.wms.b() produces. Unlike the logging callbacks there is no null
     * guard on wms, so wms has to be set before the event source asks for connect parameters.
     */
    @Override
    public HashMap getConnectParams() {
        return manager.wms.b();
    }

    /**
     * Touches no connection state; it only hands a fixed text to wms.h, and does so only when wms
     * is present.
     */
    @Override
    public void onConnectStart() {
        if (manager.wms != null) {
            manager.wms.h("connect started onConnectStart--->");
        }
    }

    /**
     * Runs when the first connection succeeds. It pulls an optional "t" value out of the frame's
     * msg, clears the connect timing, marks the manager CONNECTED, drops any pending reconnect,
     * and only then passes the collected values to wms.i. Because the state changes come first, an
     * exception from wms.i (or a null wms) is logged by the outer catch after the manager is
     * already marked connected.
     */
    @Override
    public void onConnect(Hashtable msgTable) {

        try {
            Hashtable connInfo = new Hashtable();

            // Parsing sits in its own try so that a malformed or missing msg only loses the "t"
            // value; the state reset below still runs with an empty connInfo.
            try {

                Object msgInfoObj = msgTable.get("msg");
                Hashtable msgInfo = null;

                // The msg may arrive already parsed as a Hashtable or as a JSON string. Any other
                // type, or an absent msg, leaves msgInfo null and connInfo empty.
                if (msgInfoObj instanceof Hashtable) {
                    msgInfo = (Hashtable) msgInfoObj;
                } else if (msgInfoObj instanceof String) {
                    // The parse result is cast to Hashtable. JSON that is not an object fails the
                    // cast with ClassCastException, which the inner catch logs.
                    msgInfo = (Hashtable) JsonParser2.parse((String) msgInfoObj);

                }
                // A non-string "t" value fails the String cast and is logged by the inner catch,
                // so connInfo is then forwarded without "t".
                if (msgInfo != null && msgInfo.containsKey("t")) {
                    String t = (String) msgInfo.get("t");
                    if (t != null) {
                        connInfo.put("t", t);
                    }
                }

            } catch (Exception e) {
                Log.e("WMSLibrary", Log.getStackTraceString(e));
            }

            // A non-zero lastConnectTime means a connect attempt is still being timed. The elapsed
            // time is handed to wms.h once, and the field is reset to 0 so that onMessage (mtype
            // 0), onReconnect and later callbacks don't report the same interval again. Example:
            // lastConnectTime 1000 and a current time of 1450 produce "onNetworkUp time --->450".
            if (manager.lastConnectTime != 0) {
                if (manager.wms != null) {
                    manager.wms.h("onNetworkUp time --->" + (System.currentTimeMillis() - manager.lastConnectTime));
                }
                manager.lastConnectTime = 0L;

            }

            // Status is set only after parsing, so observers of manager.status see CONNECTED
            // regardless of whether "t" was found.
            manager.status = WMSPEXAdapter$Status.CONNECTED;
            manager.reconnectPending = false;
            // cancel discards any scheduled ReconnectTask, and purge drops cancelled tasks from
            // the queue. The cancelled Timer remains in manager.reconnectTimer, but
            // scheduleReconnect always builds a new Timer, so a cancelled one is never scheduled
            // again.
            if (manager.reconnectTimer != null) {
                manager.reconnectTimer.cancel();
                manager.reconnectTimer.purge();

            }

            // Resetting to 0 makes the next scheduleReconnect use the first entry of
            // retryIntervals.
            manager.retryCount = 0;

            // connInfo holds at most the key "t". wms is not null-checked here; a null wms throws,
            // and the outer catch logs it.
            manager.wms.i(connInfo);
        } catch (Exception e) {
            Log.e("WMSLibrary", Log.getStackTraceString(e));
        }

    }

    /**
     * Text from the event source goes to wms.h only when wms is set; otherwise it is dropped.
     */
    @Override
    public void onLog(String s) {

        if (manager.wms != null) {
            manager.wms.h(s);
        }

    }

    /**
     * Returns manager.wms.c() directly with no null guard on wms, like getConnectParams.
     */
    @Override
    public HashMap getReconnectParams() {
        return manager.wms.c();
    }

    /**
     * Handles a successful reconnect with the same state reset as onConnect: the timing stamp is
     * cleared, status becomes CONNECTED, the pending flag is cleared, the Timer is cancelled and
     * retryCount goes to 0, followed by a call to wms.l(). Unlike onConnect, msg must already be a
     * Hashtable.
     */
    @Override
    public void onReconnect(Hashtable msgTable) {
        try {
            Hashtable connInfo = new Hashtable();

            try {
                Hashtable msgInfo = (Hashtable) msgTable.get("msg");

                if (msgInfo.containsKey("t")) {
                    String t = (String) msgInfo.get("t");
                    if (t != null) {
                        connInfo.put("t", t);
                    }
                }

            } catch (Exception e) {
                Log.e("WMSLibrary", Log.getStackTraceString(e));
            }

            // Same one-shot timing report as onConnect, with the text "onReconnect time"; the
            // reset to 0 keeps later callbacks from repeating it.
            if (manager.lastConnectTime != 0) {
                if (manager.wms != null) {
                    manager.wms.h("onReconnect time --->" + (System.currentTimeMillis() - manager.lastConnectTime));
                }
                manager.lastConnectTime = 0L;
            }

            // Marked CONNECTED before the Timer is cancelled. An exception from a later step
            // therefore still leaves the manager marked connected.
            manager.status = WMSPEXAdapter$Status.CONNECTED;
            manager.reconnectPending = false;

            // Stops a reconnect that onDisconnect may have scheduled before this reconnect
            // succeeded, so a second connection attempt is not fired by the old Timer.
            if (manager.reconnectTimer != null) {
                manager.reconnectTimer.cancel();
                manager.reconnectTimer.purge();
            }

            // Puts the back-off back at the first retryIntervals entry for the next disconnect.
            manager.retryCount = 0;

            // Called last, after all manager fields are updated; an exception here is logged by
            // the outer catch.
            manager.wms.l();
        } catch (Exception e) {
            Log.e("WMSLibrary", Log.getStackTraceString(e));
        }

    }

    /**
     * Hands a fixed text to wms.h, then calls wms.e() before the connection is attempted. It has
     * no try, so an exception from wms.e() reaches the event source.
     */
    @Override
    public void onBeforeConnect() {
        if (manager.wms != null) {
            manager.wms.h("connect started onBeforeConnect--->");
        }

        manager.wms.e();
    }

    /**
     * Dispatches one incoming frame by its numeric mtype. The else-if chain is tested in order, so
     * the literal codes 0, -3, -4, -17 and -11 are matched before any MType constant. Any
     * exception escaping a branch is logged by the outermost catch, which also skips the final
     * timing report to wms.k.
     */
    @Override
    public void onMessage(Hashtable msgTable) {
        // Declared outside the try because the text and attachment branches reassign it from
        // nested "mtype" fields, and the final wms.k call reports the reassigned value.
        int mtype = 0;
        try {

            // A missing mtype throws NullPointerException and a non-numeric one throws
            // NumberFormatException. Both are caught at the end, so such a frame is neither
            // dispatched nor timed.
            mtype = Integer.valueOf(msgTable.get("mtype").toString());

            // Start of the handling-time measurement reported to wms.k after the branch completes.
            long startTime = System.currentTimeMillis();

            // While a connect is still being timed, the type of the frame that arrives first is
            // passed to wms.h. The mtype 0 branch clears lastConnectTime, so this only fires until
            // that happens.
            if (manager.lastConnectTime != 0 && ConnectionManager.getWms(manager) != null) {
                ConnectionManager.getWms(manager).h("onConnect first mtype --->" + mtype);
            }

            // mtype 0 carries the session set-up. It reports and clears connect timing, sets
            // status CONNECTED, stores the session id ("xa") and token ("sid") on the manager, and
            // passes the token plus any of deprecated, nname, emailid, t and ttl to wms.f.
            if (mtype == 0) {

                // Same one-shot timing report as onConnect. Whichever of onConnect, onReconnect or
                // this branch runs first reports the interval and zeroes it.
                if (manager.lastConnectTime != 0) {
                    if (ConnectionManager.getWms(manager) != null) {
                        ConnectionManager.getWms(manager).h("onConnect time --->" + (System.currentTimeMillis() - manager.lastConnectTime));
                    }
                    manager.lastConnectTime = 0L;

                }

                // Status is set even when wms is null and the session fields below are skipped.
                manager.status = WMSPEXAdapter$Status.CONNECTED;

                Hashtable connInfo = new Hashtable();

                // The whole extraction depends on wms. With a null wms, the token and session id
                // already held by the manager stay unchanged.
                if (ConnectionManager.getWms(manager) != null) {
                    // msg must be a Hashtable, and every field read below is cast to String. A
                    // non-string value throws ClassCastException to the outer catch, leaving
                    // status CONNECTED but the token unset and wms.f uncalled.
                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String uname = (String) msg.get("uname");
                    String orgId = (String) msg.get("orgid");
                    String rsId = (String) msg.get("rsid");
                    String deprecated = (String) msg.get("deprecated");
                    if (deprecated != null) {
                        connInfo.put("deprecated", deprecated);
                    }
                    String nname = (String) msg.get("nname");
                    if (nname != null) {
                        connInfo.put("nname", nname);
                    }

                    // An absent "xa" key yields null, which is stored as the session id.
                    ConnectionManager.setSessionId(manager, (String) msg.get("xa"));

                    String emailid = (String) msg.get("emailid");
                    if (emailid != null) {
                        connInfo.put("emailid", emailid);
                    }

                    // The token is stored before the getToken call below, so wms.f receives the
                    // value from this frame ("sid"), or null if it was absent.
                    ConnectionManager.setToken(manager, (String) msg.get("sid"));

                    String t = (String) msg.get("t");

                    if (t != null) {
                        connInfo.put("t", t);
                    }

                    String ttl = (String) msg.get("ttl");
                    if (ttl != null) {
                        connInfo.put("ttl", ttl);

                    }

                    S_2 wms = ConnectionManager.getWms(manager);
                    String token = ConnectionManager.getToken(manager);
                    ConnectionManager.getSessionId(manager);
                    // connInfo contains only the optional keys that were present. For example, a
                    // frame with just "t" and "ttl" yields a two-entry table.
                    wms.f(token, connInfo);
                }

            } else if (mtype == -3 || mtype == -4) {

            } else if (mtype == -17) {

                // mtype -17 is handled twice: its msg is stringified and passed to wms.h, and it
                // is also forwarded to the pex handler. Each step has its own null guard.
                if (ConnectionManager.getWms(manager) != null) {
                    Hashtable msg = (Hashtable) msgTable.get("msg");

                    String msgStr = null;

                    if (msg != null) {
                        // The stringify only runs for a present msg; a missing msg sends nothing
                        // to wms.h.
                        msgStr = JsonParser2.stringify(msg);
                        ConnectionManager.getWms(manager).h("connect log | mType:-17 | msgStr:" + msgStr);
                    }


                }

                // The pex handler receives the same Hashtable together with the mtype, and only
                // when msg is present.
                if (ConnectionManager.getPexHandler(manager) != null) {
                    Hashtable pexMsg = (Hashtable) msgTable.get("msg");

                    if (pexMsg != null) {
                        ConnectionManager.getPexHandler(manager).onInfo(mtype, pexMsg);
                    }
                }

            } else if (mtype == -11) {

                // Setting enabled makes the next onDisconnect skip the wms.g call and the status
                // change to RECONNECTED; onDisconnect then resets enabled to false, so the effect
                // covers one disconnect only.
                manager.enabled = true;

            }

            else if (mtype == MType.WM_JOIN.getNumericType()) {

                    // The join fields are read straight from msg, which must be a Hashtable; a
                    // missing msg throws NullPointerException to the outer catch. Optional extras
                    // are gathered into addInfoTbl, and then every ChatListener registered under
                    // ctype receives onJoin.
                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String ctype = (String) msg.get("ctype");
                    String chid = (String) msg.get("chid");
                    String customgroup = (String) msg.get("customgroup");
                    String title = (String) msg.get("title");
                    String history = (String) msg.get("history");
                    String pcountStr = (String) msg.get("pcount");
                    String blockpns = (String) msg.get("blockpnsinterval");
                    // "users" must be an ArrayList, since the value is cast to one; it is handed
                    // to the listeners unchanged.
                    ArrayList<Hashtable> uList = (ArrayList) msg.get("users");
                    String access = (String) msg.get("persistannonusers");
                    String creator = (String) msg.get("creator");
                    String addInfo = (String) msg.get("addinfo");

                    Hashtable addInfoTbl = new Hashtable();
                    // isfollower is cast to Boolean, so it must arrive as a JSON boolean; a string
                    // "true" throws ClassCastException and aborts the whole join dispatch.
                    if (msg.containsKey("isfollower")) {
                        Boolean isfollower = (Boolean) msg.get("isfollower");
                        addInfoTbl.put("isfollower", isfollower);
                    }
                    if (msg.containsKey("parentchatid")) {
                        addInfoTbl.put("parentchatid", (String) msg.get("parentchatid"));
                    }
                    if (msg.containsKey("threadmsguid")) {
                        addInfoTbl.put("threadmsguid", (String) msg.get("threadmsguid"));
                    }

                    // context is forwarded as-is, whatever its type.
                    Object contextObj = msg.get("context");
                    if (contextObj != null) {
                        addInfoTbl.put("context", contextObj);
                    }


                    if (customgroup != null) {
                        addInfoTbl.put("customgroup", customgroup);

                    }
                    if (access != null) {
                        // persistannonusers is converted to Integer. A non-numeric value throws
                        // NumberFormatException, and no listener gets onJoin.
                        addInfoTbl.put("persistannonusers", Integer.parseInt(access));

                    }
                    // A blank creator such as "  " is left out; only a non-blank value is added.
                    if (creator != null && creator.trim().length() > 0) {
                        addInfoTbl.put("creator", creator);
                    }

                    // subscribercount is added only when it is a non-blank string; an empty or
                    // whitespace value leaves the key absent.
                    String subscriberCount = msg.containsKey("subscribercount")
                            ? (String) msg.get("subscribercount") : null;
                    if (subscriberCount != null && !subscriberCount.trim().isEmpty()) {
                        addInfoTbl.put("subscribercount", subscriberCount);
                    }


                    // The pending-requests map is keyed by the Integer form of ctype; for example
                    // "11" looks up key 11. A missing ctype makes Integer.valueOf throw, and a
                    // ctype with no registered list means no callback.
                    ArrayList<ChatListener> listeners = (ArrayList<ChatListener>) ConnectionManager.getPendingRequests(manager).get(Integer.valueOf(ctype));

                    if (listeners != null) {
                        for (ChatListener listener : listeners) {
                            // Every listener receives the same addInfoTbl instance, so a change
                            // one listener makes to it is visible to the listeners after it.
                            listener.onJoin(chid, title, history, uList, blockpns, addInfo, pcountStr, addInfoTbl);
                        }

                    }


            } else if (mtype == MType.WM_TXT_MSG.getNumericType()) {


                    // Text frames start from defaults read off the top-level msg. They then walk
                    // either the "msglist" batch or msg itself, and each item overrides the
                    // defaults before its own callback. result is created once and never cleared,
                    // so a key set by an earlier item (for example reply_to or revision) is still
                    // present when later items are dispatched. The same holds for locals such as
                    // sender and chid.
                    Hashtable result = new Hashtable();
                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String ctype = (String) msg.get("ctype");

                    // Boolean.parseBoolean yields true only for "true" in any letter case; any
                    // other string, or an absent key, leaves nc false. A non-string nc throws
                    // ClassCastException at the cast.
                    boolean nc = false;

                    if (msg.containsKey("nc")) {
                        nc = Boolean.parseBoolean((String) msg.get("nc"));
                    }

                    // chid may be replaced later by threadchatid for ctype "11" and by each item's
                    // own chid.
                    String chid = msg.containsKey("chid") ? (String) msg.get("chid") : null;

                    if (msg.containsKey("ismoderated")) {
                        result.put("ismoderated", msg.get("ismoderated"));

                    }

                    String sender = msg.containsKey("sender") ? (String) msg.get("sender") : null;
                    String dname = msg.containsKey("dname") ? (String) msg.get("dname") : null;
                    String customgroup = msg.containsKey("customgroup") ? (String) msg.get("customgroup") : null;
                    String message = msg.containsKey("m") ? (String) msg.get("m") : null;
                    Object h = msg.containsKey("h") ? (String) msg.get("h") : null;
                    Object ht = msg.containsKey("ht") ? (String) msg.get("ht") : null;
                    String history = msg.containsKey("history") ? (String) msg.get("history") : null;
                    // String.valueOf accepts a numeric or string time alike; for example a Long 42
                    // becomes "42".
                    String time = msg.containsKey("time") ? String.valueOf(msg.get("time")) : null;
                    String mod = msg.containsKey("mod") ? (String) msg.get("mod") : null;

                    // The nested mtype overrides the envelope value and decides which callback
                    // fires below. Only values equal to WM_TXT_MSG or WM_NFY_ATTACH lead to a
                    // dispatch.
                    if (msg.containsKey("mtype")) {
                        mtype = Integer.valueOf(JsonParser2.stringify(msg.get("mtype")));
                    }
                    if (msg.containsKey("reply_to")) {
                        result.put("reply_to", msg.get("reply_to"));
                    }
                    if (msg.containsKey("lmsgaddinfo")) {
                        result.put("lmsgaddinfo", msg.get("lmsgaddinfo"));
                    }
                    if (msg.containsKey("lmsgtime")) {
                        result.put("lmsgtime", msg.get("lmsgtime"));
                    }
                    if (msg.containsKey("lmsguid")) {
                        result.put("lmsguid", msg.get("lmsguid"));
                    }

                    if (h != null) {
                        result.put("h", h);
                    }

                    if (ht != null) {
                        result.put("ht", ht);
                    }

                    try {
                        // The flag must be a Boolean. A false value leaves "unread" unset rather
                        // than storing false, and a value of another type is logged by the local
                        // catch without "unread" being set.
                        if (msg.containsKey("includesenderinunread") && (Boolean) msg.get("includesenderinunread")) {
                            result.put("unread", Boolean.TRUE);
                        }
                    } catch (Exception e) {
                        Log.e("WMSLibrary", Log.getStackTraceString(e));
                    }

                    // The title is always stored as "title". For ctype "11" it is also copied to
                    // "threadtitle" below.
                    if (msg.containsKey("title")) {
                        result.put("title", (String) msg.get("title"));
                    }

                    // addinfo is passed to the listeners as its own argument, not inside result.
                    String addinfo = msg.containsKey("addinfo") ? (String) msg.get("addinfo") : null;

                    // thread messages carry their thread and parent details
                    if (ctype.equals("11")) {
                        // The thread fields are grouped in one try, so a failure logs and keeps
                        // the keys already copied. pcount is read last, so a non-numeric pcount
                        // loses only itself.
                        try {
                            if (msg.containsKey("threadchatid")) {
                                // For thread conversations the thread's id replaces the channel
                                // id, so listeners receive the thread id as chid.
                                chid = (String) msg.get("threadchatid");
                            }
                            if (msg.containsKey("channelData")) {
                                result.put("channelData", msg.get("channelData"));
                            }
                            if (msg.containsKey("isfirstthreadmessage")) {
                                result.put("isfirstthreadmessage", msg.get("isfirstthreadmessage"));
                            }
                            if (msg.containsKey("post_in_parent")) {
                                result.put("post_in_parent", msg.get("post_in_parent"));
                            }
                            if (msg.containsKey("parentchatid")) {
                                result.put("parentchatid", (String) msg.get("parentchatid"));
                            }
                            if (msg.containsKey("parentmsguid")) {
                                result.put("parentmsguid", (String) msg.get("parentmsguid"));
                            }
                            if (msg.containsKey("parentmessagesenderid")) {
                                result.put("parentmessagesenderid", (String) msg.get("parentmessagesenderid"));
                            }
                            // The same title is kept under both "title" and "threadtitle" for
                            // thread messages.
                            if (msg.containsKey("title")) {
                                result.put("threadtitle", (String) msg.get("title"));
                            }
                            if (msg.containsKey("pcount")) {
                                // Converted to Integer here (for example "12" becomes 12), whereas
                                // the join and info branches pass pcount on as a string.
                                result.put("pcount", Integer.valueOf((String) msg.get("pcount")));
                            }
                        } catch (Exception e) {
                            Log.e("WMSLibrary", Log.getStackTraceString(e));
                        }
                    }

                    // temp_info and schMsgInfo are copied through untouched, whatever their types.
                    if (msg.containsKey("temp_info")) {
                        result.put("temp_info", msg.get("temp_info"));
                    }
                    if (msg.containsKey("schMsgInfo")) {
                        result.put("schMsgInfo", msg.get("schMsgInfo"));
                    }

                    try {
                        // The three language keys are grouped into one nested table, which is
                        // added only when at least one key is present. This keeps "translations"
                        // absent rather than empty.
                        Hashtable translations = new Hashtable();
                        if (msg.containsKey("language_detection_version")) {
                            translations.put("language_detection_version", msg.get("language_detection_version"));
                        }
                        if (msg.containsKey("detected_language")) {
                            translations.put("detected_language", msg.get("detected_language"));
                        }
                        if (msg.containsKey("translation")) {
                            translations.put("translation", msg.get("translation"));
                        }
                        // An empty translations table is never stored, so listeners can test for
                        // the key's presence.
                        if (!translations.isEmpty()) {
                            result.put("translations", translations);
                        }
                    } catch (Exception e) {
                        Log.e("WMSLibrary", Log.getStackTraceString(e));
                    }

                    // Without a batch, the single msg becomes the only item. The per-item reads
                    // below then re-read the same table and produce the same values as the
                    // top-level defaults.
                    ArrayList msgList = new ArrayList();
                    if (msg.containsKey("msglist")) {
                        // msglist must be an ArrayList whose elements are Hashtables. A different
                        // type fails the cast, and the outer catch stops the whole frame.
                        msgList = (ArrayList) msg.get("msglist");
                    } else {
                        msgList.add(msg);
                    }

                    // Each item is dispatched on its own, but the locals and result carry over
                    // from previous items whenever an item lacks a key.
                    for (Object entry : msgList) {
                        Hashtable item = (Hashtable) entry;

                        if (item.containsKey("chid")) {
                            chid = (String) item.get("chid");
                        }
                        if (item.containsKey("ismoderated")) {
                            result.put("ismoderated", item.get("ismoderated"));
                        }
                        if (item.containsKey("sender")) {
                            sender = (String) item.get("sender");
                        }
                        if (item.containsKey("dname")) {
                            dname = (String) item.get("dname");
                        }
                        if (item.containsKey("customgroup")) {
                            customgroup = (String) item.get("customgroup");
                        }
                        if (item.containsKey("title")) {
                            result.put("title", (String) item.get("title"));
                        }
                        // msg and meta are taken only from the item, with no top-level fallback;
                        // when the item lacks them, the listener receives null.
                        Object msgObj = item.get("msg");
                        Object meta = item.get("meta");

                        try {
                            if (item.containsKey("includesenderinunread") && (Boolean) item.get("includesenderinunread")) {
                                result.put("unread", Boolean.TRUE);
                            }
                        } catch (Exception e) {
                            Log.e("WMSLibrary", Log.getStackTraceString(e));
                        }

                        // Message ids are also per item and are null when missing, since
                        // Hashtable.get returns null for absent keys.
                        String msgId = (String) item.get("msgid");
                        String msgUid = (String) item.get("msguid");
                        // -1 means no revision found. "version" is preferred over "revision", and
                        // the value must be an Integer; a Long or String fails the cast, is
                        // logged, and leaves rev at -1 so no revision is added.
                        int rev = -1;

                        try {
                            if (item.containsKey("version")) {
                                // For example, an item with version 3 and revision 5 yields rev 3.
                                rev = (Integer) item.get("version");
                            } else if (item.containsKey("revision")) {
                                rev = (Integer) item.get("revision");
                            }
                        } catch (Exception e) {
                            Log.e("WMSLibrary", Log.getStackTraceString(e));
                        }

                        // The per-item thread block mirrors the top-level one, so a batch entry
                        // can name its own thread and parent.
                        if (ctype.equals("11")) {
                            try {
                                if (item.containsKey("threadchatid")) {
                                    chid = (String) item.get("threadchatid");
                                }
                                if (item.containsKey("channelData")) {
                                    result.put("channelData", item.get("channelData"));
                                }
                                if (item.containsKey("isfirstthreadmessage")) {
                                    result.put("isfirstthreadmessage", item.get("isfirstthreadmessage"));
                                }
                                if (item.containsKey("post_in_parent")) {
                                    result.put("post_in_parent", item.get("post_in_parent"));
                                }
                                if (item.containsKey("parentchatid")) {
                                    result.put("parentchatid", (String) item.get("parentchatid"));
                                }
                                if (item.containsKey("parentmsguid")) {
                                    result.put("parentmsguid", (String) item.get("parentmsguid"));
                                }
                                if (item.containsKey("parentmessagesenderid")) {
                                    result.put("parentmessagesenderid", (String) item.get("parentmessagesenderid"));
                                }
                                if (item.containsKey("title")) {
                                    result.put("threadtitle", (String) item.get("title"));
                                }
                                if (item.containsKey("pcount")) {
                                    result.put("pcount", Integer.valueOf((String) item.get("pcount")));
                                }
                            } catch (Exception e) {
                                Log.e("WMSLibrary", Log.getStackTraceString(e));
                            }
                        }

                        // Each override only applies when the item has the key; otherwise the
                        // previous value, from the top level or an earlier item, is reused.
                        if (item.containsKey("m")) {
                            message = (String) item.get("m");
                        }
                        if (item.containsKey("h")) {
                            h = (String) item.get("h");
                        }
                        if (item.containsKey("ht")) {
                            ht = (String) item.get("ht");
                        }
                        if (item.containsKey("history")) {
                            history = (String) item.get("history");
                        }
                        if (item.containsKey("time")) {
                            time = String.valueOf(item.get("time"));
                        }
                        if (item.containsKey("mod")) {
                            mod = (String) item.get("mod");
                        }
                        if (item.containsKey("mtype")) {
                            mtype = Integer.valueOf(JsonParser2.stringify(item.get("mtype")));
                        }
                        // revision is added only when found, but a revision stored for an earlier
                        // item is not removed when a later item has none.
                        if (rev != -1) {
                            result.put("revision", rev);
                        }
                        // customgroup is written on every item when known, keeping result in step
                        // with the current local value.
                        if (customgroup != null) {
                            result.put("customgroup", customgroup);
                        }
                        if (item.containsKey("reply_to")) {
                            result.put("reply_to", item.get("reply_to"));
                        }
                        if (item.containsKey("lmsgaddinfo")) {
                            result.put("lmsgaddinfo", item.get("lmsgaddinfo"));
                        }
                        if (item.containsKey("lmsgtime")) {
                            result.put("lmsgtime", item.get("lmsgtime"));
                        }
                        if (item.containsKey("lmsguid")) {
                            result.put("lmsguid", item.get("lmsguid"));
                        }
                        if (item.containsKey("temp_info")) {
                            result.put("temp_info", item.get("temp_info"));
                        }
                        if (item.containsKey("schMsgInfo")) {
                            result.put("schMsgInfo", item.get("schMsgInfo"));
                        }

                        try {
                            Hashtable translations = new Hashtable();
                            if (item.containsKey("language_detection_version")) {
                                translations.put("language_detection_version", item.get("language_detection_version"));
                            }
                            if (item.containsKey("detected_language")) {
                                translations.put("detected_language", item.get("detected_language"));
                            }
                            if (item.containsKey("translation")) {
                                translations.put("translation", item.get("translation"));
                            }
                            if (!translations.isEmpty()) {
                                result.put("translations", translations);
                            }
                        } catch (Exception e) {
                            Log.e("WMSLibrary", Log.getStackTraceString(e));
                        }

                        // addinfo follows the same override rule as the other per-item strings.
                        if (item.containsKey("addinfo")) {
                            addinfo = (String) item.get("addinfo");
                        }
                        // h and ht are written again after the item's own values may have replaced
                        // the defaults.
                        if (h != null) {
                            result.put("h", h);
                        }
                        if (ht != null) {
                            result.put("ht", ht);
                        }

                        // The listener list is looked up per item, but always with the envelope's
                        // ctype; a batch cannot span conversation types.
                        ArrayList<ChatListener> listeners = (ArrayList<ChatListener>) ConnectionManager.getPendingRequests(manager).get(Integer.valueOf(ctype));

                        if (listeners != null) {
                            // Because mtype may be reassigned per item, one batch can mix text and
                            // attachment callbacks. An item without its own mtype inherits the
                            // value from the previous item.
                            if (mtype == MType.WM_TXT_MSG.getNumericType()) {
                                for (ChatListener listener : listeners) {
                                    // onTextMessage and onAttach take similar data in different
                                    // orders: history comes fourth here, but later in onAttach,
                                    // and only onAttach receives mod.
                                    listener.onTextMessage(chid, sender, dname, history, msgObj, msgId, msgUid, time, nc, addinfo, meta, message, result);
                                }
                            } else if (mtype == MType.WM_NFY_ATTACH.getNumericType()) {
                                for (ChatListener listener : listeners) {
                                    listener.onAttach(chid, sender, dname, msgObj, msgId, msgUid, history, mod, nc, time, addinfo, meta, message, result);
                                }
                            }
                        }
                    }


            } else if (mtype == MType.WM_NFY_ATTACH.getNumericType()) {

                    // Attachment frames follow the same defaults-then-items scheme as text frames,
                    // with addInfoTbl in the role of result. The branch has its own try, so a
                    // failure here is logged locally and the timing report at the end still runs.
                    try {
                        Hashtable addInfoTbl = new Hashtable();
                        Hashtable msg = (Hashtable) msgTable.get("msg");
                        String ctype = (String) msg.get("ctype");

                        // Same parsing rule as in the text branch: only the string "true", in any
                        // case, gives true.
                        boolean nc = false;

                        if (msg.containsKey("nc")) {
                            nc = Boolean.parseBoolean((String) msg.get("nc"));
                        }

                        String chid = msg.containsKey("chid") ? (String) msg.get("chid") : null;

                        if (msg.containsKey("ismoderated")) {
                            addInfoTbl.put("ismoderated", msg.get("ismoderated"));
                        }

                        String sender = msg.containsKey("sender") ? (String) msg.get("sender") : null;
                        String dname = msg.containsKey("dname") ? (String) msg.get("dname") : null;
                        String customgroup = msg.containsKey("customgroup") ? (String) msg.get("customgroup") : null;
                        String message = msg.containsKey("m") ? (String) msg.get("m") : null;

                        // As in the text branch, h and ht are cast from String but held as Object.
                        Object h = msg.containsKey("h") ? (String) msg.get("h") : null;
                        Object ht = msg.containsKey("ht") ? (String) msg.get("ht") : null;

                        String history = msg.containsKey("history") ? (String) msg.get("history") : null;
                        String time = msg.containsKey("time") ? String.valueOf(msg.get("time")) : null;

                        if (msg.containsKey("mtype")) {
                            mtype = Integer.valueOf(JsonParser2.stringify(msg.get("mtype")));
                        }

                        String mod = msg.containsKey("mod") ? (String) msg.get("mod") : null;

                        if (msg.containsKey("reply_to")) {
                            addInfoTbl.put("reply_to", msg.get("reply_to"));
                        }

                        if (msg.containsKey("lmsgaddinfo")) {
                            addInfoTbl.put("lmsgaddinfo", msg.get("lmsgaddinfo"));
                        }

                        if (msg.containsKey("lmsgtime")) {
                            addInfoTbl.put("lmsgtime", msg.get("lmsgtime"));
                        }

                        if (msg.containsKey("lmsguid")) {
                            addInfoTbl.put("lmsguid", msg.get("lmsguid"));
                        }

                        if (h != null) {
                            addInfoTbl.put("h", h);
                        }

                        if (ht != null) {
                            addInfoTbl.put("ht", ht);
                        }

                        try {
                            if (msg.containsKey("includesenderinunread") && (Boolean) msg.get("includesenderinunread")) {
                                addInfoTbl.put("unread", Boolean.TRUE);
                            }
                        } catch (Exception e) {
                            Log.e("WMSLibrary", Log.getStackTraceString(e));
                        }

                        if (msg.containsKey("title")) {
                            addInfoTbl.put("title", (String) msg.get("title"));
                        }

                        // addinfo travels as a separate listener argument, not inside addInfoTbl.
                        String addinfo = msg.containsKey("addinfo") ? (String) msg.get("addinfo") : null;

                        // thread messages carry their thread and parent details
                        if (ctype.equals("11")) {
                            // Same top-level thread block as the text branch, including
                            // isfirstthreadmessage and post_in_parent.
                            try {

                                if (msg.containsKey("threadchatid")) {
                                    chid = (String) msg.get("threadchatid");
                                }

                                if (msg.containsKey("channelData")) {
                                    addInfoTbl.put("channelData", msg.get("channelData"));
                                }

                                if (msg.containsKey("isfirstthreadmessage")) {
                                    addInfoTbl.put("isfirstthreadmessage", msg.get("isfirstthreadmessage"));

                                }

                                if (msg.containsKey("post_in_parent")) {
                                    addInfoTbl.put("post_in_parent", msg.get("post_in_parent"));
                                }

                                if (msg.containsKey("parentchatid")) {
                                    addInfoTbl.put("parentchatid", (String) msg.get("parentchatid"));
                                }

                                if (msg.containsKey("parentmsguid")) {
                                    addInfoTbl.put("parentmsguid", (String) msg.get("parentmsguid"));
                                }

                                if (msg.containsKey("parentmessagesenderid")) {
                                    addInfoTbl.put("parentmessagesenderid", (String) msg.get("parentmessagesenderid"));
                                }

                                if (msg.containsKey("title")) {
                                    addInfoTbl.put("threadtitle", (String) msg.get("title"));
                                }

                                if (msg.containsKey("pcount")) {
                                    addInfoTbl.put("pcount", Integer.valueOf((String) msg.get("pcount")));

                                }

                            } catch (Exception e) {
                                Log.e("WMSLibrary", Log.getStackTraceString(e));
                            }
                        }

                        if (msg.containsKey("temp_info")) {
                            addInfoTbl.put("temp_info", msg.get("temp_info"));
                        }
                        if (msg.containsKey("schMsgInfo")) {
                            addInfoTbl.put("schMsgInfo", msg.get("schMsgInfo"));
                        }

                        try {
                            Hashtable translations = new Hashtable();
                            if (msg.containsKey("language_detection_version")) {
                                translations.put("language_detection_version", msg.get("language_detection_version"));
                            }
                            if (msg.containsKey("detected_language")) {
                                translations.put("detected_language", msg.get("detected_language"));
                            }
                            if (msg.containsKey("translation")) {
                                translations.put("translation", msg.get("translation"));
                            }
                            if (!translations.isEmpty()) {
                                addInfoTbl.put("translations", translations);
                            }
                        } catch (Exception e) {
                            Log.e("WMSLibrary", Log.getStackTraceString(e));
                        }

                        // The condition is inverted compared with the text branch, but the result
                        // is the same: the batch when present, otherwise msg alone.
                        ArrayList msgList = new ArrayList();
                        if (!msg.containsKey("msglist")) {
                            msgList.add(msg);
                        } else {
                            msgList = (ArrayList) msg.get("msglist");
                        }

                        // addInfoTbl, like result, is shared across items and never cleared, so
                        // earlier items' keys persist into later callbacks.
                        for (Object entry : msgList) {
                            Hashtable item = (Hashtable) entry;

                            if (item.containsKey("chid")) {
                                chid = (String) item.get("chid");
                            }
                            if (item.containsKey("ismoderated")) {
                                addInfoTbl.put("ismoderated", item.get("ismoderated"));
                            }
                            if (item.containsKey("sender")) {
                                sender = (String) item.get("sender");
                            }
                            if (item.containsKey("dname")) {
                                dname = (String) item.get("dname");
                            }
                            if (item.containsKey("customgroup")) {
                                customgroup = (String) item.get("customgroup");
                            }

                            // meta is per item; the item's msg payload is read just before
                            // dispatch.
                            Object meta = item.get("meta");

                            try {
                                if (item.containsKey("includesenderinunread") && (Boolean) item.get("includesenderinunread")) {
                                    addInfoTbl.put("unread", Boolean.TRUE);
                                }
                            } catch (Exception e) {
                                Log.e("WMSLibrary", Log.getStackTraceString(e));
                            }

                            if (item.containsKey("m")) {
                                message = (String) item.get("m");
                            }
                            if (item.containsKey("h")) {
                                h = (String) item.get("h");
                            }
                            if (item.containsKey("ht")) {
                                ht = (String) item.get("ht");
                            }
                            if (item.containsKey("history")) {
                                history = (String) item.get("history");
                            }
                            if (item.containsKey("time")) {
                                time = String.valueOf(item.get("time"));
                            }
                            if (item.containsKey("mod")) {
                                mod = (String) item.get("mod");
                            }
                            if (item.containsKey("title")) {
                                addInfoTbl.put("title", (String) item.get("title"));
                            }

                            // msgid and msguid are read later here than in the text branch, but
                            // still per item.
                            String msgId = (String) item.get("msgid");
                            String msgUid = (String) item.get("msguid");

                            if (item.containsKey("reply_to")) {
                                addInfoTbl.put("reply_to", item.get("reply_to"));
                            }
                            if (item.containsKey("lmsgaddinfo")) {
                                addInfoTbl.put("lmsgaddinfo", item.get("lmsgaddinfo"));
                            }
                            if (item.containsKey("lmsgtime")) {
                                addInfoTbl.put("lmsgtime", item.get("lmsgtime"));
                            }
                            if (item.containsKey("lmsguid")) {
                                addInfoTbl.put("lmsguid", item.get("lmsguid"));
                            }
                            if (item.containsKey("temp_info")) {
                                addInfoTbl.put("temp_info", item.get("temp_info"));
                            }
                            if (item.containsKey("schMsgInfo")) {
                                addInfoTbl.put("schMsgInfo", item.get("schMsgInfo"));
                            }

                            try {
                                Hashtable translations = new Hashtable();
                                if (item.containsKey("language_detection_version")) {
                                    translations.put("language_detection_version", item.get("language_detection_version"));
                                }
                                if (item.containsKey("detected_language")) {
                                    translations.put("detected_language", item.get("detected_language"));
                                }
                                if (item.containsKey("translation")) {
                                    translations.put("translation", item.get("translation"));
                                }
                                if (!translations.isEmpty()) {
                                    addInfoTbl.put("translations", translations);
                                }
                            } catch (Exception e) {
                                Log.e("WMSLibrary", Log.getStackTraceString(e));
                            }

                            if (item.containsKey("addinfo")) {
                                addinfo = (String) item.get("addinfo");
                            }

                            // The per-item thread block here copies parent and thread details but
                            // not isfirstthreadmessage or post_in_parent; those come only from the
                            // top-level msg.
                            if (ctype.equals("11")) {
                                try {
                                    if (item.containsKey("threadchatid")) {
                                        chid = (String) item.get("threadchatid");
                                    }
                                    if (item.containsKey("channelData")) {
                                        addInfoTbl.put("channelData", item.get("channelData"));
                                    }
                                    if (item.containsKey("parentchatid")) {
                                        addInfoTbl.put("parentchatid", (String) item.get("parentchatid"));
                                    }
                                    if (item.containsKey("parentmsguid")) {
                                        addInfoTbl.put("parentmsguid", (String) item.get("parentmsguid"));
                                    }
                                    if (item.containsKey("parentmessagesenderid")) {
                                        addInfoTbl.put("parentmessagesenderid", (String) item.get("parentmessagesenderid"));
                                    }
                                    if (item.containsKey("title")) {
                                        addInfoTbl.put("threadtitle", (String) item.get("title"));
                                    }
                                    if (item.containsKey("pcount")) {
                                        addInfoTbl.put("pcount", Integer.valueOf((String) item.get("pcount")));
                                    }
                                } catch (Exception e) {
                                    Log.e("WMSLibrary", Log.getStackTraceString(e));
                                }
                            }

                            if (h != null) {
                                addInfoTbl.put("h", h);
                            }

                            if (ht != null) {
                                addInfoTbl.put("ht", ht);
                            }

                            try {
                                if (item.containsKey("includesenderinunread") && (Boolean) item.get("includesenderinunread")) {
                                    addInfoTbl.put("unread", Boolean.TRUE);
                                }
                            } catch (Exception e) {
                                Log.e("WMSLibrary", Log.getStackTraceString(e));
                            }

                            // Same revision rule as the text branch: "version" first, then
                            // "revision"; the value must be Integer; -1 means absent.
                            int rev = -1;
                            try {
                                if (item.containsKey("version")) {
                                    rev = (Integer) item.get("version");
                                } else if (item.containsKey("revision")) {
                                    rev = (Integer) item.get("revision");
                                }
                            } catch (Exception e) {
                                Log.e("WMSLibrary", Log.getStackTraceString(e));
                            }

                            if (rev != -1) {
                                addInfoTbl.put("revision", rev);
                            }
                            if (customgroup != null) {
                                addInfoTbl.put("customgroup", customgroup);
                            }

                            // The item's "msg" value is passed as the payload argument of the
                            // callback.
                            Object msgListObj = item.get("msg");
                            // As in the text branch, the envelope's ctype selects the listener
                            // list for every item.
                            ArrayList<ChatListener> listeners = (ArrayList<ChatListener>) ConnectionManager.getPendingRequests(manager).get(Integer.valueOf(ctype));

                            if (listeners != null) {
                                // The nested mtype chooses the callback, so an attachment frame
                                // can still deliver onTextMessage for items typed as text.
                                if (mtype == MType.WM_TXT_MSG.getNumericType()) {
                                    for (ChatListener listener : listeners) {
                                        listener.onTextMessage(chid, sender, dname, history, msgListObj, msgId, msgUid, time, nc, addinfo, meta, message, addInfoTbl);
                                    }
                                } else if (mtype == MType.WM_NFY_ATTACH.getNumericType()) {
                                    for (ChatListener listener : listeners) {
                                        listener.onAttach(chid, sender, dname, msgListObj, msgId, msgUid, history, mod, nc, time, addinfo, meta, message, addInfoTbl);
                                    }

                                }

                            }
                        }
                    } catch (Exception e) {
                        Log.e("WMSLibrary", Log.getStackTraceString(e));
                    }


            } else if (mtype == MType.WM_NFY_USERSTATUS.getNumericType()) {


                    // The presence status is read as a string and decides the callback for every
                    // listener under ctype.
                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String chid = (String) msg.get("chid");
                    String uname = (String) msg.get("uname");
                    String dname = (String) msg.get("dname");
                    String scode = (String) msg.get("scode");
                    String smsg = (String) msg.get("smsg");
                    String status = (String) msg.get("status");
                    String ctype = (String) msg.get("ctype");
                    // A missing or non-numeric ctype throws before any listener is called.
                    ArrayList<ChatListener> listeners = (ArrayList<ChatListener>) ConnectionManager.getPendingRequests(manager).get(Integer.valueOf(ctype));

                    if (listeners != null) {
                        for (ChatListener listener : listeners) {
                            // "1" means online and "0" offline; any other value calls nothing.
                            // Each listener gets its own new StatusInfo built from the scode and
                            // smsg strings.
                            if (status.equals("1")) {
                                listener.onUserOnline(chid, uname, dname, new StatusInfo(scode, smsg));
                            } else if (status.equals("0")) {
                                listener.onUserOffline(chid, uname, dname, new StatusInfo(scode, smsg));
                            }
                        }


                    }


            } else if (mtype == MType.WM_NFY_MEMBERADD.getNumericType()) {

                    // time is cast to String here, unlike the text branch's String.valueOf, so a
                    // numeric time throws ClassCastException and no listener gets onMemberAdd.
                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String chid = (String) msg.get("chid");
                    String time = (String) msg.get("time");
                    String pcountStr = (String) msg.get("pcount");
                    Object oprObj = msg.get("opruser");
                    String oprUser = "";
                    String oprName = "";

                    // oprUser and oprName stay empty strings unless opruser is a Hashtable.
                    if (oprObj instanceof Hashtable) {
                        Hashtable<String, String> opruser = (Hashtable<String, String>) oprObj;
                        if (opruser.containsKey("uname")) {
                            oprUser = opruser.get("uname");
                        }
                        // zuid wins over uname because it is read second. For example, {uname:
                        // "a", zuid: "7"} gives oprUser "7".
                        if (opruser.containsKey("zuid")) {
                            oprUser = opruser.get("zuid");
                        }
                        if (opruser.containsKey("nname")) {
                            oprName = opruser.get("nname");
                        }

                    }

                    // users is passed through as-is; an absent key gives null.
                    ArrayList<Hashtable<String, String>> users = (ArrayList<Hashtable<String, String>>) msg.get("users");
                    String ctype = (String) msg.get("ctype");

                    // For ctype "11" the thread id replaces chid only when threadchatid is
                    // present; otherwise the channel id is kept.
                    if (ctype.equals("11") && msg.containsKey("threadchatid")) {
                        chid = (String) msg.get("threadchatid");
                    }

                    // Only subscribercount can appear in addInfoTbl, and only when it is
                    // non-blank.
                    Hashtable addInfoTbl = new Hashtable();
                    String subscriberCount = msg.containsKey("subscribercount")
                            ? (String) msg.get("subscribercount") : null;
                    if (subscriberCount != null && !subscriberCount.trim().isEmpty()) {
                        addInfoTbl.put("subscribercount", subscriberCount);
                    }

                    // Every listener registered under ctype receives the same addInfoTbl instance.
                    ArrayList<ChatListener> listeners = (ArrayList<ChatListener>) ConnectionManager.getPendingRequests(manager).get(Integer.valueOf(ctype));

                    if (listeners != null) {
                        for (ChatListener listener : listeners) {
                            listener.onMemberAdd(chid, oprUser, oprName, users, pcountStr, time, addInfoTbl);
                        }
                    }


            } else if (mtype == MType.WM_NFY_MEMBERDELETE.getNumericType()) {

                    // Member removal uses the same operator, thread and subscriber-count rules as
                    // member addition; only the callback differs.
                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String chid = (String) msg.get("chid");
                    String time = (String) msg.get("time");
                    String pcountStr = (String) msg.get("pcount");
                    Object oprObj = msg.get("opruser");
                    String oprUser = "";
                    String oprName = "";

                    // With both uname and zuid present, zuid is used, as in the add branch.
                    if (oprObj instanceof Hashtable) {
                        Hashtable<String, String> opruser = (Hashtable<String, String>) oprObj;
                        if (opruser.containsKey("uname")) {
                            oprUser = opruser.get("uname");
                        }
                        if (opruser.containsKey("zuid")) {
                            oprUser = opruser.get("zuid");
                        }
                        if (opruser.containsKey("nname")) {
                            oprName = opruser.get("nname");
                        }

                    }

                    ArrayList<Hashtable<String, String>> users = (ArrayList<Hashtable<String, String>>) msg.get("users");
                    String ctype = (String) msg.get("ctype");

                    // For ctype "11" the thread id replaces chid when present.
                    if (ctype.equals("11") && msg.containsKey("threadchatid")) {
                        chid = (String) msg.get("threadchatid");
                    }

                    Hashtable addInfoTbl = new Hashtable();
                    String subscriberCount = msg.containsKey("subscribercount")
                            ? (String) msg.get("subscribercount") : null;
                    if (subscriberCount != null && !subscriberCount.trim().isEmpty()) {
                        addInfoTbl.put("subscribercount", subscriberCount);
                    }

                    // No listener list for ctype means the removal is not delivered.
                    ArrayList<ChatListener> listeners = (ArrayList<ChatListener>) ConnectionManager.getPendingRequests(manager).get(Integer.valueOf(ctype));

                    if (listeners != null) {
                        for (ChatListener listener : listeners) {
                            listener.onMemberDelete(chid, oprUser, oprName, users, pcountStr, time, addInfoTbl);
                        }

                    }


            } else if (mtype == MType.WM_NFY_INVITE.getNumericType()) {

                    // Invitations pass the invitee's chid, id and name; no operator or extras are
                    // read.
                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String chid = (String) msg.get("chid");
                    // The value passed as uname is taken from the "zuid" key.
                    String uname = (String) msg.get("zuid");
                    String nname = (String) msg.get("nname");
                    String ctype = (String) msg.get("ctype");

                    // A missing ctype throws NumberFormatException from Integer.valueOf before the
                    // lookup.
                    ArrayList<ChatListener> listeners = (ArrayList<ChatListener>) ConnectionManager.getPendingRequests(manager).get(Integer.valueOf(ctype));

                    if (listeners != null) {
                        for (ChatListener listener : listeners) {
                            listener.onInvite(chid, uname, nname);
                        }
                    }


            } else if (mtype == MType.WM_NFY_REMOVE.getNumericType()) {


                    // Removals mirror invitations and deliver onRemove instead.
                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String chid = (String) msg.get("chid");
                    // As with invitations, the id comes from "zuid".
                    String uname = (String) msg.get("zuid");
                    String nname = (String) msg.get("nname");
                    String ctype = (String) msg.get("ctype");

                    ArrayList<ChatListener> listeners = (ArrayList<ChatListener>) ConnectionManager.getPendingRequests(manager).get(Integer.valueOf(ctype));

                    if (listeners != null) {
                        for (ChatListener listener : listeners) {
                            listener.onRemove(chid, uname, nname);
                        }

                    }


            } else if (mtype == MType.WM_NFY_INFOMSG.getNumericType()) {

                    // Info messages nest a second table under "msg" that holds mode, title,
                    // access, the operator and the users. Extras are collected into opcontext, and
                    // every listener under ctype receives onInfoMessage.
                    Hashtable msg = (Hashtable) msgTable.get("msg");

                    String chid = (String) msg.get("chid");
                    // The inner msg must be present; a missing one throws NullPointerException at
                    // the next line, and nothing is dispatched.
                    Hashtable mode = (Hashtable) msg.get("msg");
                    String mode_m = (String) mode.get("mode");
                    String title = (String) mode.get("title");
                    String access = (String) mode.get("access");
                    Hashtable opruser = (Hashtable) mode.get("opruser");
                    Hashtable oprcontext = (Hashtable) mode.get("oprcontext");
                    Object lmsgtime = (Object) msg.get("lmsgtime");

                    // opcontext carries only keys that are present. botlist is added only when it
                    // is an ArrayList, and pcount only when non-blank.
                    Hashtable opcontext = new Hashtable();
                    Object botlist = mode.get("botlist");
                    // A botlist of another type is ignored instead of failing the branch.
                    if (botlist instanceof ArrayList) {
                        opcontext.put("botlist", (ArrayList) botlist);
                    }
                    if (oprcontext != null) {
                        opcontext.put("oprcontext", oprcontext);
                    }

                    if (lmsgtime != null) {
                        opcontext.put("lmsgtime", lmsgtime);
                    }

                    Object lmsguid = (Object) msg.get("lmsguid");

                    if (lmsguid != null) {
                        opcontext.put("lmsguid", lmsguid);
                    }

                    // A blank pcount such as "  " is left out, and pcount stays a string.
                    String pCountStr = (String) msg.get("pcount");
                    if (pCountStr != null && pCountStr.trim().length() > 0) {
                        opcontext.put("pcount", pCountStr);
                    }

                    // opruser must be present in the inner table, since its fields are read
                    // without a check.
                    String oprZuid = (String) opruser.get("zuid");
                    String oprNname = (String) opruser.get("nname");
                    String ctype = (String) msg.get("ctype");

                    // Thread messages report the thread id as chid when threadchatid is present.
                    if (ctype.equals("11") && msg.containsKey("threadchatid")) {
                        chid = (String) msg.get("threadchatid");
                    }

                    String messageId = (String) msg.get("msguid");
                    String addinfo = (String) msg.get("addinfo");
                    String time = (String) msg.get("time");
                    // userslist is kept only when it is a non-empty Hashtable. Otherwise the inner
                    // table's own "msg" value is used, or null when that is missing too.
                    Object msg_users = (Object) mode.get("userslist");
                    String customgroup = (String) msg.get("customgroup");


                    // An empty body keeps msg_users as the userslist table.
                    if (msg_users instanceof Hashtable && !((Hashtable) msg_users).isEmpty()) {

                    } else {
                        if (mode.containsKey("msg")) {
                            msg_users = (Object) mode.get("msg");
                        } else {
                            msg_users = null;
                        }

                    }

                    // Every listener under ctype receives the same opcontext instance.
                    ArrayList<ChatListener> listeners = (ArrayList<ChatListener>) ConnectionManager.getPendingRequests(manager).get(Integer.valueOf(ctype));

                    if (listeners != null) {
                        for (ChatListener listener : listeners) {
                            // ctype and customgroup go to the listener as plain strings, next to
                            // the parsed fields.
                            listener.onInfoMessage(chid, mode_m, access, title, oprZuid, oprNname, msg_users, time, messageId, addinfo, ctype, customgroup, opcontext);

                        }


                    }


            } else if (mtype == MType.WM_NFY_TYPING.getNumericType()) {

                    // Typing notices carry their target in one "oc" string of the form
                    // chid:ctype:uname.
                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String chid = "";
                    String uname = "";
                    String ctype = "";
                    String oc = (String) msg.get("oc");
                    // The limit of 4 keeps any colons after the third piece inside pieces[3],
                    // which is ignored. For example "c1:11:u1:x:y" gives chid "c1", ctype "11",
                    // uname "u1". Fewer than three pieces throws ArrayIndexOutOfBoundsException to
                    // the outer catch.
                    String[] pieces = oc.split(":", 4);
                    chid = pieces[0];
                    ctype = pieces[1];
                    uname = pieces[2];
                    // ctype comes from the oc string, not from a separate field.
                    ArrayList<ChatListener> listeners = (ArrayList<ChatListener>) ConnectionManager.getPendingRequests(manager).get(Integer.valueOf(ctype));

                    if (listeners != null) {
                        for (ChatListener listener : listeners) {
                            listener.onTyping(chid, uname);
                        }

                    }


            } else if (mtype == MType.WM_NFY_IDLE.getNumericType()) {

                    // Idle notices use the same oc layout and splitting as typing notices and
                    // deliver onIdle.
                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String chid = "";
                    String uname = "";
                    String ctype = "";
                    // A missing oc throws NullPointerException at the split, and no listener is
                    // called.
                    String oc = (String) msg.get("oc");
                    String[] pieces = oc.split(":", 4);
                    chid = pieces[0];
                    ctype = pieces[1];
                    uname = pieces[2];
                    ArrayList<ChatListener> listeners = (ArrayList<ChatListener>) ConnectionManager.getPendingRequests(manager).get(Integer.valueOf(ctype));

                    if (listeners != null) {
                        for (ChatListener listener : listeners) {
                            listener.onIdle(chid, uname);
                        }

                    }


            } else if (mtype == MType.WM_NFY_TXTENTRD.getNumericType()) {

                    // Text-entered notices use the same oc layout and deliver onTextEntered.
                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String chid = "";
                    String uname = "";
                    String ctype = "";

                    // With the limit of 4, "c1:11:u1" splits into exactly three pieces, which is
                    // enough.
                    String oc = (String) msg.get("oc");
                    String[] pieces = oc.split(":", 4);
                    chid = pieces[0];
                    ctype = pieces[1];
                    uname = pieces[2];
                    ArrayList<ChatListener> listeners = (ArrayList<ChatListener>) ConnectionManager.getPendingRequests(manager).get(Integer.valueOf(ctype));

                    if (listeners != null) {
                        for (ChatListener listener : listeners) {
                            listener.onTextEntered(chid, uname);
                        }
                    }


            } else if (mtype == MType.WM_NFY_TITLECHANGE.getNumericType()) {

                    // The oc string and inner title are still parsed, so a malformed oc or a
                    // missing inner msg throws and is logged by the outer catch.
                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String chid = "";
                    String uname = "";
                    String ctype = "";
                    String oc = (String) msg.get("oc");
                    String[] pieces = oc.split(":", 4);
                    chid = pieces[0];
                    ctype = pieces[1];
                    uname = pieces[2];
                    // The nested msg must be a Hashtable holding the new title.
                    Hashtable ms = (Hashtable) msg.get("msg");
                    String title = (String) ms.get("title");
                    String time = (String) msg.get("time");

                    ArrayList<ChatListener> listeners = (ArrayList<ChatListener>) ConnectionManager.getPendingRequests(manager).get(Integer.valueOf(ctype));

                    if (listeners != null) {
                        for (ChatListener listener : listeners) {
                            // title changes are not forwarded to listeners
                        }

                    }


            } else if (mtype == MType.WM_CONTACTS_MSG.getNumericType()) {

                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String status = (String) msg.get("status");
                    String zuid = (String) msg.get("zuid");
                    String uname = (String) msg.get("uname");
                    String email = (String) msg.get("email");
                    String dname = (String) msg.get("dname");
                    String st = (String) msg.get("st");
                    String scode = (String) msg.get("scode");
                    String smsg = (String) msg.get("smsg");


            } else if (mtype == MType.WM_STATUS_CHANGE.getNumericType()) {

                    Hashtable msg = (Hashtable) msgTable.get("msg");


            } else if (mtype == MType.WM_CUSTOM_MSG.getNumericType()) {

                    // The custom payload is forwarded untyped; a null pex handler drops it.
                    Object custmsg = msgTable.get("msg");
                    if (ConnectionManager.getPexHandler(manager) != null) {
                        ConnectionManager.getPexHandler(manager).onCustom(custmsg);
                    }


            } else if (mtype == MType.WM_CROSSPRD_MSG.getNumericType()) {

                    String prd = (String) msgTable.get("prd");
                    Object msg = msgTable.get("msg");

                    // Only the msg object reaches the pex handler's onCrossProduct.
                    if (ConnectionManager.getPexHandler(manager) != null) {
                        ConnectionManager.getPexHandler(manager).onCrossProduct(msg);
                    }


            } else if (mtype == MType.ZOHO_MSG.getNumericType()) {
                    // msg must be a Hashtable; a missing one throws at the first read below, and
                    // onZohoMessage is not called.
                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String prd = (String) msgTable.get("prd");
                    Object msgobj = (Object) msg.get("MSG");
                    String urlTitle = (String) msg.get("URL");
                    String urlString = (String) msg.get("URLSTRING");
                    String zohoCategory = (String) msg.get("CATEGORY");
                    String zohoSender = (String) msg.get("SENDER");
                    Object attachments = (Object) msg.get("ATTACHMENTS");
                    String zohoParams = (String) msg.get("PARAMS");
                    String zohoMsgId = (String) msg.get("ID");
                    String zohoDName = (String) msg.get("DNAME");
                    String orgIds = (String) msg.get("ORGS");
                    String groupIds = (String) msg.get("GROUPS");


                    // Only the "MSG" value is forwarded to the pex handler.
                    if (ConnectionManager.getPexHandler(manager) != null) {
                        ConnectionManager.getPexHandler(manager).onZohoMessage(msgobj);
                    }


            } else if (mtype == MType.WM_ACS_MSG.getNumericType()) {

                    // The frame's "data" value is forwarded to onAcs; "type" is read as a string
                    // first, so a non-string type throws before forwarding.
                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String msgType = (String) msg.get("type");
                    Object msgObj = (Object) msg.get("data");

                    if (ConnectionManager.getPexHandler(manager) != null) {
                        // A null pex handler means the data is dropped.
                        ConnectionManager.getPexHandler(manager).onAcs(msgObj);
                    }


            } else if (mtype == MType.WM_CONTACTS_UPDATE.getNumericType() || mtype == MType.WM_CONTACTS_DETAILS.getNumericType()) {

                    Hashtable msg = (Hashtable) msgTable.get("msg");
                    String count = "";
                    if (msgTable.containsKey("meta")) {
                        Hashtable metaObj = (Hashtable) msgTable.get("meta");
                        if (metaObj.containsKey("count")) {

                            count = String.valueOf(metaObj.get("count"));
                        }
                    }


            } else if (mtype == -1) {
                // mtype -1 starts the pex connection unless a pex state exists and reports itself
                // active, the same check onDisconnect uses before scheduling a reconnect.
                PexState pexState = manager.pexClient.pexState;
                if (pexState == null || !pexState.isActive()) {
                    // A WMSCommunicationException from connectPex is logged here. Other exceptions
                    // reach the outer catch, which also skips the timing report.
                    try {
                        manager.pexClient.connectPex(null, null);
                    } catch (WMSCommunicationException e) {
                        Log.e("WMSLibrary", Log.getStackTraceString(e));
                    }
                }

            } else if (mtype >= 250 && mtype <= 253) {
                    // Codes 250 to 253 inclusive pass the whole envelope, not just msg, to the pex
                    // handler.
                    if (ConnectionManager.getPexHandler(manager) != null) {
                        ConnectionManager.getPexHandler(manager).onPex(msgTable);
                    }

            } else if (mtype == -25) {

                // A redirect is applied only when the frame names a domain. The manager gets the
                // new host, enabled is set so the next onDisconnect skips the wms.g call, and the
                // stored token and session id are cleared. Without "domain" the frame changes
                // nothing.
                if (msgTable.containsKey("domain")) {
                    ConnectionManager.setRedirectHost(manager, (String) msgTable.get("domain"));
                    manager.enabled = true;
                    manager.token = null;
                    manager.sessionId = null;
                    // The system properties named "sid" and "xa" are cleared alongside the token
                    // and session id, the same names the mtype 0 branch reads those values from.
                    System.clearProperty("sid");
                    System.clearProperty("xa");

                }
            } else {
                // -5 and -2 stop the connection: the manager is marked stopped, any reconnect
                // Timer is cancelled, and retryCount returns to 0. The frame is then still
                // forwarded to onInfo below.
                if (mtype == -5 || mtype == -2) {
                    // Runs before the Timer is cancelled, so the stop is recorded first.
                    ConnectionManager.markStopped(manager);

                    if (manager.reconnectTimer != null) {
                        manager.reconnectTimer.cancel();
                        manager.reconnectTimer.purge();
                    }

                    manager.retryCount = 0;

                }

                // Any mtype not matched above, including -5 and -2, reaches the pex handler's
                // onInfo with its msg, whatever its type.
                Object msg = (Object) msgTable.get("msg");
                if (ConnectionManager.getPexHandler(manager) != null) {
                    ConnectionManager.getPexHandler(manager).onInfo(mtype, msg);
                }

            }


            // Reached only when no exception escaped the branch. wms.k gets the elapsed
            // milliseconds and the possibly reassigned mtype as a string; for example, a start at
            // 100 and an end at 103 report 3.
            if (ConnectionManager.getWms(manager) != null) {
                ConnectionManager.getWms(manager).k(System.currentTimeMillis() - startTime, "" + mtype);
            }


        } catch (Exception e) {
            Log.e("WMSLibrary", Log.getStackTraceString(e));
        }


    }

    /**
     * Marks the manager DISCONNECTED, notifies wms unless enabled was set, then schedules one
     * reconnect when none is pending, the manager is not stopped and the pex state is absent or
     * inactive.
     */
    @Override
    public void onDisconnect() {

        // Set first, so status may be overwritten by RECONNECTED below when a reconnect is
        // expected.
        manager.status = WMSPEXAdapter$Status.DISCONNECTED;

        PexStatus pexStatus = manager.pexClient.pexStatus;

        // enabled, set by mtype -11 or a redirect (-25), suppresses the wms.g notification and the
        // RECONNECTED status for this one disconnect.
        if (manager.wms != null && !manager.enabled) {
            if (manager.stopped) {
                manager.wms.g(true);
            } else {
                manager.wms.g(false);
                // A disconnect that is not a stop is reported as RECONNECTED, since a reconnect is
                // expected.
                manager.status = WMSPEXAdapter$Status.RECONNECTED;
            }

        }

        // Cleared on every disconnect, so a single -11 or -25 frame only affects the next one.
        manager.enabled = false;

        try {

            // reconnectPending prevents a second disconnect from stacking another Timer before a
            // connect, reconnect or open clears the flag. An active pex state also suppresses
            // scheduling.
            if (!manager.reconnectPending && !manager.stopped) {
                PexState pexState = manager.pexClient.pexState;
                if (pexState == null || !pexState.isActive()) {
                    // The flag is set before scheduling. If scheduleReconnect throws, the flag
                    // stays true and later disconnects schedule nothing until onConnect,
                    // onReconnect or onOpen clears it.
                    manager.reconnectPending = true;
                    scheduleReconnect();
                }
            }


        } catch (Exception e) {
            Log.e("WMSLibrary", Log.getStackTraceString(e));
        }

    }

    /**
     * On the socket opening, any reconnect in flight is abandoned and the back-off is reset before
     * wms.j is called; the elapsed time since lastConnectTime is then handed to wms.h.
     */
    @Override
    public void onOpen() {

        // Cleared first so the next onDisconnect can schedule again.
        manager.reconnectPending = false;

        if (manager.reconnectTimer != null) {
            manager.reconnectTimer.cancel();
            manager.reconnectTimer.purge();

        }

        // Back to the first retryIntervals entry.
        manager.retryCount = 0;

        // wms is dereferenced here directly, and an exception from this call reaches the event
        // source because onOpen has no try.
        manager.wms.j();

        if (manager.wms != null) {
            // lastConnectTime is not reset here, so onConnect, onReconnect or the mtype 0 frame
            // can still report and clear it.
            manager.wms.h("onOpen time --->" + (System.currentTimeMillis() - manager.lastConnectTime));
        }


    }

    // Replaces any pending reconnect timer with one using the current retry interval
    public void scheduleReconnect() {
        // Timer.cancel leaves a Timer unusable, so each reschedule builds a new one. The old timer
        // is taken and cleared under connectLock, cancelled outside the lock, and the new one is
        // installed under the lock again. A timer installed by another caller in between is
        // cancelled under the lock before the new one replaces it. Only the last one installed stays reachable
        // through manager.reconnectTimer.
        Timer oldTimer = null;
        synchronized (manager.connectLock) {
            oldTimer = manager.reconnectTimer;
            manager.reconnectTimer = null;
        }
        if (oldTimer != null) {
            try {
                oldTimer.cancel();
                oldTimer.purge();
            } catch (Exception e) {
                Log.e("WMSLibrary", Log.getStackTraceString(e));
            }
        }
        synchronized (manager.connectLock) {
            if (manager.reconnectTimer != null) {
                manager.reconnectTimer.cancel();
            }
            // A new java.util.Timer starts its own background thread on construction, so each
            // reschedule creates one thread and cancels the previous Timer's.
            manager.reconnectTimer = new Timer();


            // The delay is the retryIntervals entry at retryCount, unboxed from Long; for example,
            // retryCount 2 picks the third entry. retryCount is not changed here; onConnect,
            // onReconnect, onOpen and the -5/-2 frames reset it to 0. An exception from the lookup
            // or cast leaves the new Timer installed with nothing scheduled, and it propagates to
            // the caller, where onDisconnect logs it.
            manager.reconnectTimer.schedule(
                    new ReconnectTask(this), (Long) manager.retryIntervals.get(manager.retryCount));
        }

    }

}
