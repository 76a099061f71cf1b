/*
 * Knowledge-base article search built on RelatedArticlesBaseBinder. onTextChange records each new
 * search string and then either clears the lists or starts a background search through
 * SearchSuspendLambda. It always passes the text on to the navigation handler under
 * "navigateToKBArticle". fetchRelatedArticles sends a global search over solutions, limited to the
 * first five matches, in the locale chosen for knowledge-base content.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.apptics.core.device.h_2;
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.HashMap;

import diffutils.TicketListDiffUtil;
import dispatchers.BackgroundDispatcher;
import dispatchers.SchedulerDispatcher;
import callback.ResultCallback;
import kotlin.coroutines.e_2;
import kotlin.reflect.jvm.internal.calls.c_2;
import kotlin.text.r_2;
import kotlinx.coroutines.F_2;
import kotlinx.coroutines.O;
import kotlinx.coroutines.i0_2;

public final class KbArticleSearchBinder extends RelatedArticlesBaseBinder {
    @Override
    public final ZPlatformDiffUtil getDiffUtil() {
        return new TicketListDiffUtil(this);
    }

    public KbArticleSearchBinder(Context context, String deptId) {
        super(context, null, null, 6, null);
    }

    @Override
    public final void fetchRelatedArticles(String searchStr, ResultCallback onSuccess, ResultCallback onFailure) {
        // For a null string this returns early, and neither onSuccess nor onFailure is called.
        if (searchStr == null || r_2.o0(searchStr)) {
            return;
        }
        setHideSideMenu(true);
        HashMap<String, String> params = new HashMap<>();
        // from 1 with limit 5 asks for results one through five only.
        params.put("from", "1");
        params.put("limit", "5");
        params.put("searchModule", "SOLUTIONS");
        params.put("searchStr", searchStr);
        String localeToSend = DeskCommonUtil.getInstance().getKBLocaleToSend(getContext());
        params.put("locale", localeToSend);
        DeskBaseAPIRepository deskBaseAPIRepository = DeskBaseAPIRepository.getInstance(getContext());
        deskBaseAPIRepository.globalSearch(new h_2(onFailure,searchStr,this,onSuccess, 16), params);
    }

    @Override
    public final void onTextChange(String recordId, String fieldName, String s) {
        String s2 = s;
        setSearchString(s);
        String str = s;
        // Both the old and the current list are cleared, so the next search's diff starts from an
        // empty list rather than from stale rows.
        if (str == null || r_2.o0(str) || s2 == null) {
            getOldListData().clear();
            getCurrentListData().clear();
            ZPlatformOnListUIHandler uiHandler = getUiHandler();
            if (uiHandler != null) uiHandler.clearData();
        } else {
            SchedulerDispatcher defaultDispatcher = O.a;
            BackgroundDispatcher dispatcher = BackgroundDispatcher.INSTANCE;
            i0_2 job = e_2.a();
            // Each text change starts a new search with its own fresh job, and earlier searches
            // are not cancelled here.
            SearchSuspendLambda searchSuspendLambda = new SearchSuspendLambda(this, s2, null);
            // Runs the search in a new scope built from the dispatcher and a fresh job.
            c_2.i(F_2.a(e_2.t(dispatcher.dispatcher, job)), null, null, searchSuspendLambda, 3);
        }
        // The result is sent on every change, including clears, and carries the raw text, which
        // may be null.
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (navHandler != null) {
            Bundle bundle = new Bundle();
            bundle.putString("changedTxt", s);
            navHandler.setResult("navigateToKBArticle", bundle);
        }
    }
}
