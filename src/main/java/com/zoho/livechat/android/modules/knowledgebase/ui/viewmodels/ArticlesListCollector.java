/*
 * Collects article lists. It notes whether a selection already exists, stores y_2.L0 of the list
 * in articleList, then emits the list through the object held in articleListFlow and passes any
 * suspension back to the caller.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.y_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.H0_2;
import kotlinx.coroutines.flow.X0_2;

public final class ArticlesListCollector implements FlowCollector {
  public final ArticlesViewModel viewModel;

  @Override
  public final Object emit(Object articles, Continuation continuation) {
    List list = (List) articles;
    ArticlesViewModel viewModel = this.viewModel;
    // isSelectionPresent is only ever set to true here. A null selection value leaves any earlier
    // true in place.
    if (((X0_2) viewModel.selectionFlow.getValue()).getValue() != null) {
      viewModel.isSelectionPresent = true;
    }
    viewModel.articleList = y_2.L0((Collection) list);
    Object obj = ((H0_2) viewModel.articleListFlow.getValue()).a(list, continuation);
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Any result other than the COROUTINE_SUSPENDED marker is replaced by Unit. The caller
    // therefore sees either the marker, meaning it resumes later, or Unit.
    Object obj2 = Unit.INSTANCE;
    if (obj != coroutineSingletons) {
      obj = obj2;
    }
    return obj == coroutineSingletons ? obj : obj2;
  }

  public ArticlesListCollector(ArticlesViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
