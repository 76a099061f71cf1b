/*
 * One single-argument callback whose kind, fixed at construction, picks one of seventeen separate
 * actions. They cover: running a utility suspend function with the given Continuation; sending an
 * app bar navigation click to the current screen; Boolean status handlers with no effect; a
 * fragment type test; clearing stored embed settings after a chat API error; turning Float values
 * into an int or a string; reading "id" from a Hashtable; logging the end of a conversations call;
 * and type-narrowing casts. Any kind above 16 returns its argument unchanged.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.content.SharedPreferences;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import appobserver.AppObserver;
import chatapi.ChatApiError;
import chatsession.ChatSessionState;
import chatstate.ChatStatusObserver;
import chatstate.ConversationStatusObserver;
import chatstate.MessageStatusObserver;

import com.rennero.sellquick.commonclient.ClientManager;
import com.rennero.sellquick.commonclient.ClientRegistry;
import com.rennero.sellquick.observer.DefaultAppObserver;
import com.rennero.sellquick.utils.SellQuickUtils;
import com.dalnovik.library.ui.customAppBar.AppBarEvent;
import com.zoho.livechat.android.modules.conversations.ui.fragments.PrechatFormFragment;
import com.zoho.livechat.android.modules.messages.ui.fragments.ChatFragment;
import com.zoho.livechat.android.ui.adapters.viewholder.c1_2;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.w_2;

import java.util.Hashtable;

import functions.ResultCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import preferences.AppPreferences;

public final class FragmentActionFunction implements ResultCallback {
    public final int kind;

    public FragmentActionFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                int i = CheckoutFragment.classInitMarker;
                return SellQuickUtils.INSTANCE.execute((Continuation) obj);
            case 1:
                // The event itself is not inspected: any AppBarEvent triggers the click. With no
                // registered observer nothing happens, and the cast assumes a DefaultAppObserver.
                AppBarEvent it = (AppBarEvent) obj;
                int i2 = CheckoutFragment.classInitMarker;
                ClientManager clientManager = ClientManager.instance;
                AppObserver observer = ClientRegistry.getInstance().observer;
                if (observer != null) {
                    ((DefaultAppObserver) observer).getCurrentScreen().onNavigationClick();
                }
                return null;
            case 2:
                // Cases 2 to 6 only cast the argument to Boolean and return Unit, so a non-Boolean
                // argument still throws ClassCastException.
                Boolean bool = (Boolean) obj;
                int i3 = ChatStatusObserver.classInitMarker;
                return unit;
            case 3:
                Boolean bool2 = (Boolean) obj;
                return unit;
            case 4:
                Boolean bool3 = (Boolean) obj;
                int i4 = ConversationStatusObserver.classInitMarker;
                return unit;
            case 5:
                Boolean bool4 = (Boolean) obj;
                int i5 = ConversationStatusObserver.classInitMarker;
                return unit;
            case 6:
                Boolean bool5 = (Boolean) obj;
                int i6 = MessageStatusObserver.classInitMarker;
                return unit;
            case 7:
                Fragment it2 = (Fragment) obj;
                int i7 = PrechatFormFragment.A2;
                // Returns Boolean true only when the fragment is a ChatFragment, so the result can
                // serve as a predicate.
                return it2 instanceof ChatFragment;
            case 8:
                ChatApiError error = (ChatApiError) obj;
                Handler handler = ChatSessionState.handler;
                // Example: error code 6301 returns Unit with nothing changed. Any other code
                // removes the three stored keys, sets "embednotallowed" to true, clears
                // embedAllowed and calls refreshLauncher(false).
                if (error.getCode() != 6301) {
                    SharedPreferences.Editor edit = AppPreferences.getPreferences().edit();
                    edit.remove("screenname");
                    edit.remove("app_id");
                    edit.remove("android_channel");
                    edit.putBoolean("embednotallowed", true);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background without reporting failure; the static embedAllowed flag is also
                    // set right after.
                    edit.apply();
                    ChatSessionState.embedAllowed = false;
                    com.zoho.livechat.android.modules.common.ui.LauncherUtil.refreshLauncher(false);
                }
                return unit;
            case 9:
                Float f = (Float) obj;
                int i10 = c1_2.P1;
                // intValue truncates toward zero, so 3.9f gives 3 and -2.5f gives -2; case 11
                // returns the same truncated value as a string, such as "3".
                return f.intValue();
            case 10:
                Float f2 = (Float) obj;
                int i11 = c1_2.P1;
                return f2.intValue();
            case 11:
                Float f3 = (Float) obj;
                int i12 = c1_2.P1;
                return String.valueOf(f3.intValue());
            case 12:
                Hashtable it3 = (Hashtable) obj;
                // Returns whatever is stored under "id", or null when that key is absent.
                return it3.get("id");
            case 13:
                Boolean bool6 = (Boolean) obj;
                int i8 = w_2.b;
                LiveChatUtil.log("Conversations call completed");
                w_2.h();
                return unit;
            case 14:
                Boolean bool7 = (Boolean) obj;
                int i9 = w_2.b;
                return unit;
            case 15:
                kotlin.coroutines.f_2 receiver = (kotlin.coroutines.f_2) obj;
                // Cases 15 and 16 return the argument cast to the target type when it is an
                // instance of that type, and null otherwise, so callers get null rather than an
                // exception.
                return receiver instanceof kotlinx.coroutines.A_2 ? (kotlinx.coroutines.A_2) receiver : null;
            case 16:
                kotlin.coroutines.f_2 receiver2 = (kotlin.coroutines.f_2) obj;
                return receiver2 instanceof kotlinx.coroutines.a0_2 ? (kotlinx.coroutines.a0_2) receiver2 : null;
            default:
                // Any kind outside 0 to 16 passes its argument through unchanged.
                return obj;
        }
    }
}
