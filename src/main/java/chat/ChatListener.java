/*
 * A handler interface through which one chat type's frames arrive, one method per kind of frame.
 * Every method takes the chat id (chid) first. The remaining arguments are mostly raw strings,
 * with lists and tables passed as untyped ArrayList and Hashtable, so element types are settled by
 * the implementer.
 */
package chat;

import java.util.ArrayList;
import java.util.Hashtable;

import presence.StatusInfo;

/** Receives the chat frames of one chat type (ctype). */
public interface ChatListener {
    void onJoin(String chid, String title, String history, ArrayList users, String blockpns, String addInfo, String pcount, Hashtable addInfoTbl);

    void onTextMessage(String chid, String sender, String dname, String history, Object msg, String msgId, String msgUid, String time,
            boolean nc, String addInfo, Object meta, String message, Hashtable result);

    void onAttach(String chid, String sender, String dname, Object msg, String msgId, String msgUid, String history, String mod,
            boolean nc, String time, String addInfo, Object meta, String message, Hashtable result);

    /**
     * Presence changes carry the user's state as a StatusInfo rather than as strings, and offline
     * uses the same arguments as online.
     */
    void onUserOnline(String chid, String uname, String dname, StatusInfo status);

    void onUserOffline(String chid, String uname, String dname, StatusInfo status);

    /**
     * Member add and delete take identical arguments: the operator (oprUser, oprName), the
     * affected users, pcount, time and the extra-info table.
     */
    void onMemberAdd(String chid, String oprUser, String oprName, ArrayList users, String pcount, String time, Hashtable addInfoTbl);

    void onMemberDelete(String chid, String oprUser, String oprName, ArrayList users, String pcount, String time, Hashtable addInfoTbl);

    void onInvite(String chid, String zuid, String nname);

    void onRemove(String chid, String zuid, String nname);

    void onInfoMessage(String chid, String mode, String access, String title, String oprZuid, String oprNname, Object users,
            String time, String msgUid, String addInfo, String ctype, String customGroup, Hashtable opContext);

    /**
     * The three typing-state methods carry only the chat and the user name.
     */
    void onTyping(String chid, String uname);

    void onIdle(String chid, String uname);

    void onTextEntered(String chid, String uname);
}
