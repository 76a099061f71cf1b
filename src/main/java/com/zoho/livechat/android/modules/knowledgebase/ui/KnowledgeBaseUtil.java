/*
 * Offers static knowledge-base entry points: three launch background work on the io dispatcher,
 * and three read settings and departments synchronously. The read methods share one pattern: get
 * the repository from the lazily built configuration use case, run the read inside try/catch, turn
 * a thrown error into a Kotlin Result failure, log that failure, then unwrap the result. The five
 * lazy fields are built on first use of their getValue, so no repository or use case exists until
 * a method needs it.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui;

import utils.ChatTextUtils;

import com.rennero.sellquick.commonclient.fragments.LiveChatActionHandler;
import com.rennero.sellquick.commonclient.fragments.AdditionalInfoActionHandler;
import com.rennero.sellquick.signUp.presentation.ui.MergedComparator;
import com.google.android.gms.internal.mlkit_vision_barcode.d7_2;
import com.zoho.livechat.android.coroutines.AppDispatchers;
import com.zoho.livechat.android.modules.knowledgebase.data.repository.KnowledgeBaseRepository;
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.ResourceDepartment;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.salesiqembed.ZohoSalesIQ;

import usecases.RepositoryHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;
import kotlin.collections.u_2;
import kotlin.collections.y_2;

import listeners.ResourceListener;

import preferences.CommonPreferences;

import entities.ArticleCategory;

public final class KnowledgeBaseUtil {
    /**
     * Built on first getValue and then reused by every later caller.
     */
    public static final Lazy articlesRepository = LazyKt.lazy(KnowledgeBaseUtil$articlesRepository$2.INSTANCE);
    public static final Lazy clearKnowledgeBaseDataUseCase = LazyKt.lazy(KnowledgeBaseUtil$clearKnowledgeBaseDataUseCase$2.INSTANCE);
    public static final Lazy getArticlesUseCase = LazyKt.lazy(KnowledgeBaseUtil$getArticlesUseCase$2.INSTANCE);
    public static final Lazy getArticleCategories = LazyKt.lazy(KnowledgeBaseUtil$getArticleCategories$2.INSTANCE);
    /**
     * The holder whose repository field the three synchronous read methods use.
     */
    public static final Lazy knowledgeBaseConfigurationsUseCases = LazyKt.lazy(KnowledgeBaseUtil$knowledgeBaseConfigurationsUseCases$2.INSTANCE);

    /**
     * Returns at once; the existence check runs in a coroutine launched on the io dispatcher, and
     * the two handlers are passed into it along with the article id.
     */
    public static final void checkArticleExists(String articleId, LiveChatActionHandler liveChatHandler, AdditionalInfoActionHandler additionalInfoHandler) {
        kotlin.reflect.jvm.internal.calls.c_2.i(AppDispatchers.io, null, null,
                new KnowledgeBaseUtil$checkArticleExists$1(articleId, true, liveChatHandler, additionalInfoHandler, null), 3);
    }

    /**
     * Fire and forget: the clear runs on the io dispatcher and this method does not wait for it to
     * finish.
     */
    public static final void clearAllArticlesAndCategories() {
        kotlin.reflect.jvm.internal.calls.c_2.i(AppDispatchers.io, null, null,
                new KnowledgeBaseUtil$clearAllArticlesAndCategoriesAsync$1(2, null), 3);
    }

    public static final boolean isSettingEnabled() {
        KnowledgeBaseRepository repository = (KnowledgeBaseRepository) ((RepositoryHolder) knowledgeBaseConfigurationsUseCases.getValue()).repository;
        // Read as a Kotlin result: a failure is logged and yields no data.
        Object result;
        // The data-source call sits inside the try, so an exception it throws is treated like a
        // failed preference read.
        try {
            repository.getLocalDataSource();
            result = CommonPreferences.isSettingEnabled();
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // A plain Boolean result yields null here, and only a Result.Failure yields its exception.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            LiveChatUtil.log(error);
        }
        // The unwrapped value goes to asBoolean, which turns a possibly null Boolean into a
        // primitive.
        return ChatTextUtils.asBoolean((Boolean) d7_2.p(result).b());
    }

    /**
     * Uses the same try, log and unwrap pattern as isSettingEnabled, but for a String value.
     */
    public static final String getSettingValue() {
        KnowledgeBaseRepository repository = (KnowledgeBaseRepository) ((RepositoryHolder) knowledgeBaseConfigurationsUseCases.getValue()).repository;
        Object result;
        try {
            repository.getLocalDataSource();
            result = CommonPreferences.getSettingValue();
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            LiveChatUtil.log(error);
        }
        return (String) d7_2.p(result).b();
    }

    /**
     * Converts each stored ArticleCategory into a ResourceDepartment that keeps only its id and
     * name, then orders the list with the comparator below.
     */
    public static final List getResourceDepartments() {
        KnowledgeBaseRepository repository = (KnowledgeBaseRepository) ((RepositoryHolder) knowledgeBaseConfigurationsUseCases.getValue()).repository;
        Object result;
        try {
            repository.getLocalDataSource();
            Iterable departments = (Iterable) CommonPreferences.getDepartments();
            // The list is assigned to result before the loop runs, so a success result always
            // holds the list that the loop fills.
            ArrayList resourceDepartments = new ArrayList<>(u_2.x(departments, 10));
            result = resourceDepartments;
            // If a cast or element read fails partway through, the catch replaces the partly
            // filled list with a failure.
            for (ArticleCategory category : (Iterable<ArticleCategory>) departments) {
                resourceDepartments.add(new ResourceDepartment(category.id, category.name));
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            LiveChatUtil.log(error);
        }
        // After a failure the unwrapped value can be null, which the next line replaces with an
        // empty list.
        List list = (List) d7_2.p(result).b();
        // An empty department list still reaches this call and is returned as an empty list.
        return y_2.C0((Iterable) (list == null ? EmptyList.INSTANCE : list),
                new MergedComparator(20));
    }

    /**
     * Returns at once; the resource type, id, action and listener are captured by a coroutine
     * launched on the io dispatcher.
     */
    public static final void triggerListener(ZohoSalesIQ.ResourceType resourceType, KnowledgeBaseUtil$ResourceAction action, String id,
            ResourceListener listener) {
        kotlin.reflect.jvm.internal.calls.c_2.i(AppDispatchers.io, null, null,
                new KnowledgeBaseUtil$triggerListener$1(resourceType, id, action, listener, null), 3);
    }
}
