/*
 * Collects article data emitted by a flow. Each non-null item is kept as the view model's selected
 * article and then re-emitted into the view model's article state flow.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels;

import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class ArticleResourceCollector implements FlowCollector {
  public final ArticleViewModel viewModel;

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    SalesIQResource.Data data = (SalesIQResource.Data) obj;
    Object obj2 = Unit.INSTANCE;
    if (data != null) {
      // The selection is stored before the emit, so it is recorded even when the emit suspends. A
      // null item skips both steps and returns Unit.
      this.viewModel.selectedArticleData = data;
      obj2 = this.viewModel.getArticlesMutableStateFlow().emit(data, continuation);
      if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
        return obj2;
      }
    }
    return Unit.INSTANCE;
  }

  public ArticleResourceCollector(ArticleViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
