/*
 * Packs an integer kind and two untyped objects, target and argument, into one object that can act
 * as a chat selection listener, a tracking action, a Rhino context action, or a file test run
 * through evaluate. Each entry point casts target and argument to the types its own branch
 * expects. A caller must therefore pair the kind and the objects with the method it will call, or
 * the cast fails with ClassCastException. evaluate and trackEvent branch on kind, while
 * onChatSelected and run ignore it. No state is shared between calls beyond the three final
 * fields.
 */
package com.zoho.desk.ui.datetimepicker.date;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import actions.Action;

import com.google.android.gms.internal.mlkit_vision_barcode.P6;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.conversations.data.local.entities.Bot;
import com.zoho.livechat.android.modules.conversations.data.local.entities.WaitingChatDetails;
import com.zoho.livechat.android.modules.conversations.ui.viewholders.CallViewHolder;
import com.zoho.livechat.android.ui.adapters.ChatMatcher;
import com.zoho.livechat.android.ui.adapters.ConversationAdapter;
import com.zoho.livechat.android.ui.fragments.ChatSelectionListener;
import com.zoho.salesiqembed.android.tracking.UTSUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.file.PathUtils;
import java.time.Instant;
import java.util.stream.Stream;

import org.apache.commons.io.filefilter.AgeFileFilter;
import org.apache.commons.io.filefilter.EmptyFileFilter;
import org.apache.commons.io.filefilter.HiddenFileFilter;
import org.apache.commons.io.filefilter.SizeFileFilter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.ScriptableObject;

/**
 * Runs one of several small actions, chosen by {@code kind}, on {@code target} and {@code argument}.
 */
public final class ActionDispatcher implements ChatSelectionListener, Action, ContextAction {
    /**
     * Picks the branch in evaluate (4 to 7, with any other value going to the size filter) and in
     * trackEvent (2, with any other value sending text); onChatSelected and run never read it.
     */
    public final int kind;
    /**
     * Its meaning depends on the entry point: the filter or File in evaluate, the conversation
     * adapter in onChatSelected, the WaitingChatDetails in trackEvent, and the String array of
     * script arguments in run.
     */
    public final Object target;
    /**
     * The second operand: an Instant or Path in evaluate, the RecyclerView in onChatSelected, a
     * Bot or String in trackEvent, and the Script in run.
     */
    public final Object argument;

    public ActionDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 4 returns a Boolean, and the other kinds return whatever the filter call or
     * toFileVisitResult yields, so callers must know which type to expect. For kind 6 a directory
     * counts as empty when listing it yields no first entry, and a file counts as empty when its
     * size is zero. A directory holding one file therefore maps to TERMINATE. IOException from
     * listing, sizing or the hidden check propagates to the caller.
     */
    public Object evaluate() throws IOException {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 4:
                File file = (File) target;
                Instant instant = (Instant) argument;
                // True only when the file at this path is newer than the given instant, as
                // PathUtils.isNewer decides.
                return PathUtils.isNewer(file.toPath(), instant);
            case 5:
                // The attributes are passed as null, and the filter's answer is returned
                // unchanged.
                return ((AgeFileFilter) target).accept((Path) argument, null);
            case 6:
                EmptyFileFilter emptyFilter = (EmptyFileFilter) target;
                Path path = (Path) argument;
                // getClass() on a null filter throws NullPointerException, so a null target fails
                // here even though the filter itself is never consulted in this branch.
                emptyFilter.getClass();
                FileVisitResult result;
                if (Files.isDirectory(path)) {
                    // The stream holds an open directory handle, so it is closed on both the
                    // normal path and the failure path. If close fails while an exception is
                    // already in flight, that failure is attached to it as suppressed.
                    Stream<Path> list = Files.list(path);
                    try {
                        result = toFileVisitResult(!list.findFirst().isPresent());
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            if (list != null) {
                                try {
                                    list.close();
                                } catch (Throwable suppressed) {
                                    th.addSuppressed(suppressed);
                                }
                            }
                        }
                    }
                    // Reached only when findFirst did not throw; the catch path closes the stream
                    // itself and rethrows.
                    list.close();
                } else {
                    result = toFileVisitResult(Files.size(path) == 0L);
                }
                return result;
            case 7:
                HiddenFileFilter hiddenFilter = (HiddenFileFilter) target;
                Path hiddenPath = (Path) argument;
                // The same null check as kind 6; the filter is not consulted here either.
                hiddenFilter.getClass();
                // A hidden path maps to CONTINUE and a visible one maps to TERMINATE.
                return toFileVisitResult(Files.isHidden(hiddenPath));
            default:
                SizeFileFilter sizeFileFilter = (SizeFileFilter) target;
                Path sizePath = (Path) argument;
                sizeFileFilter.getClass();
                // Uses the same null-attribute delegation as kind 5, and is reached for every kind
                // not matched above, including 0 to 3.
                return sizeFileFilter.accept(sizePath, null);
        }
    }

    @Override // com.zoho.livechat.android.ui.fragments.ChatSelectionListener
    public void onChatSelected(SalesIQChat selectedChat) {
        // target must be the conversation adapter and argument a RecyclerView; ViewGroup is only
        // the intermediate static type.
        ConversationAdapter conversationAdapter = (ConversationAdapter) this.target;
        ViewGroup viewGroup = (ViewGroup) this.argument;
        SalesIQChat salesIQChat = conversationAdapter.chat;
        // A refresh happens only when a current chat with a non-null id exists and its id differs
        // from the selected chat's id. Re-selecting the same chat, or having no current chat,
        // skips it. selectedChat must be non-null whenever this comparison runs.
        if (salesIQChat != null && salesIQChat.getChid() != null && !conversationAdapter.chat.getChid().equals(selectedChat.getChid())) {
            // The position comes from P6.f over the adapter's chat list, with a ChatMatcher bound
            // to this adapter. findViewHolderForAdapterPosition gives null when no holder is laid
            // out at that position, and null then fails the instanceof check below.
            RecyclerView.ViewHolder viewHolder = ((RecyclerView) viewGroup).findViewHolderForAdapterPosition(P6.f(conversationAdapter.chats, new ChatMatcher(conversationAdapter, 1)));
            if (viewHolder instanceof CallViewHolder) {
                ((CallViewHolder) viewHolder).refresh();
            }
        }
        // Stored after the lookup, so the position search runs while the adapter still holds the
        // previous chat.
        conversationAdapter.chat = selectedChat;
    }

    @Override
    public void trackEvent() {
        // Kind 2 sends a Bot and every other kind sends a String; both take the WaitingChatDetails
        // held in target.
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 2:
                UTSUtil.trackWithBot((WaitingChatDetails) target, (Bot) argument);
                return;
            default:
                UTSUtil.trackWithText((WaitingChatDetails) target, (String) argument);
                return;
        }
    }

    @Override // org.mozilla.javascript.ContextAction
    public Object run(Context context) {
        // The top-level run of a compiled script: its arguments as the global "arguments" array.
        String[] args = (String[]) this.target;
        ScriptableObject global = ScriptRuntime.getGlobal(context);
        // The array is cloned before wrapping, so the script works on its own copy. DONTENUM keeps
        // the property out of enumeration of the global object.
        global.defineProperty("arguments", context.newArray(global, (Object[]) args.clone()), ScriptableObject.DONTENUM);
        ((Script) this.argument).exec(context, global);
        // The ContextAction result is always null; the script's own result is discarded.
        return null;
    }

    /** A filter's answer as the file walk takes it (commons-io's default: accepted continues, rejected stops). */
    private static FileVisitResult toFileVisitResult(boolean accept) {
        return accept ? FileVisitResult.CONTINUE : FileVisitResult.TERMINATE;
    }
}
