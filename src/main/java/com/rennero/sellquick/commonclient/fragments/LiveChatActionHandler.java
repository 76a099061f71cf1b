/*
 * Multiplexes three argument-free actions by an action code, with two untyped arguments whose
 * meaning depends on that code. Code 0 loads a list of items through a SalesOrderLoadHelper. Code
 * 1 submits a visitor setup task to the live chat SDK's executor when a screen name is set. Any
 * other code opens one knowledge-base article in ArticlesActivity and reports success to an
 * optional listener.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.content.Intent;
import android.os.Handler;

import com.rennero.sellquick.commonclient.helpers.loadSOHelpers.SalesOrderLoadHelper;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.listeners.InitListener;
import com.zoho.livechat.android.modules.knowledgebase.ui.listeners.OpenResourceListener;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.List;

import appmanager.ApplicationSupplier;
import checks.ObjectChecks;
import functions.NoArgFunction;
import kotlin.Unit;
import tasks.VisitorInitTask;

public final class LiveChatActionHandler implements NoArgFunction {
        public final int action;

        public final Object firstArg;

        public final Object secondArg;

        public LiveChatActionHandler(int action, Object firstArg, Object secondArg) {
                this.action = action;
                this.firstArg = firstArg;
                this.secondArg = secondArg;
        }

        @Override
        public final Object invoke() {
                Unit unit = Unit.INSTANCE;
                int action = this.action;
                Object second = this.secondArg;
                Object first = this.firstArg;
                switch (action) {
                        case 0:
                                SalesOrderLoadHelper loadHelper = (SalesOrderLoadHelper) first;
                                List list = (List) second;
                                int initState = CartFragment.INIT_STATE;
                                // loadItems is called with false as its flag. This case returns
                                // null, while the others return Unit.
                                loadHelper.loadItems(list, false);
                                return null;
                        case 1:
                                InitListener initListener = (InitListener) first;
                                ObjectChecks.requireValue(second);
                                Handler handler = ApplicationSupplier.handler;
                                // Nothing is submitted while LiveChatUtil has no screen name, and
                                // the init listener is then not called from here.
                                if(LiveChatUtil.getScreenName() != null) {
                                        String visitorName = LiveChatUtil.getVisitorName();
                                        // The visitor name is read now, on the calling thread, and
                                        // handed to the task that runs on the SDK's executor.
                                        LiveChatUtil.submitTaskToExecutorServiceSafely(new VisitorInitTask(visitorName, initListener));
                                }
                                break;
                        default:
                                String articleId = (String) first;
                                OpenResourceListener openResourceListener = (OpenResourceListener) second;
                                ZohoLiveChat.getApplicationManager();
                                // The intent starts from ApplicationSupplier.currentActivity, so a
                                // current activity must be set before this case runs.
                                Intent intent = new Intent(ApplicationSupplier.currentActivity, ArticlesActivity.class);
                                intent.putExtra("article_id", articleId);
                                intent.putExtra("mode", "SINGLETASK");
                                ZohoLiveChat.getApplicationManager();
                                ApplicationSupplier.currentActivity.startActivity(intent);
                                // onSuccess fires right after startActivity returns, not when the
                                // article has loaded, and is skipped for a null listener.
                                if(openResourceListener != null) {
                                        openResourceListener.onSuccess();
                                        break;
                                }
                                break;
                    }
                return unit;
            }
}
