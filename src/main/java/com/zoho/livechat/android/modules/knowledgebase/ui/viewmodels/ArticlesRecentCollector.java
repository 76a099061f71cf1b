/*
 * Forwards each list emitted by a flow to the l method of the object held in the view model's
 * recentArticlesFlow, then returns without suspending.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.I0_2;
import kotlinx.coroutines.flow.Y0_2;

public final class ArticlesRecentCollector implements FlowCollector {
  public final ArticlesViewModel viewModel;

  @Override
  public final Object emit(Object articles, Continuation continuation) {
    ((Y0_2) ((I0_2) this.viewModel.recentArticlesFlow.getValue())).l((List) articles);
    // Unit comes back directly as nothing here suspends. A non-List value fails the cast first.
    return Unit.INSTANCE;
  }

  public ArticlesRecentCollector(ArticlesViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
