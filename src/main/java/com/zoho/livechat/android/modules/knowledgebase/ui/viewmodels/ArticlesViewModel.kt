package com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.livechat.android.modules.knowledgebase.data.repository.KnowledgeBaseRepository
import com.zoho.livechat.android.modules.knowledgebase.ui.KnowledgeBaseUtil
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.Resource
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.ResourceDepartment
import entities.Category
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Y0_2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resourceitems.ResourceCategoryItem

/**
 * The articles list screen's model: a department's articles (of the open category) from the store while they are
 * synced from the server, its categories and sub-categories, recently viewed articles, and the search (articles
 * whose title holds the text, and related ones whose category or content holds it).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ArticlesViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = KnowledgeBaseRepository.getInstance(application)

    /** How a sync went: whether the server answered, and whether it listed anything (null before one). */
    data class DataSync(val isSynced: Boolean, val gotData: Boolean?)

    /** The department the lists are of: the first of the knowledge base's departments, or all. */
    val departmentId: String? = runCatching {
        (KnowledgeBaseUtil.getResourceDepartments().firstOrNull() as? ResourceDepartment)?.id
    }.getOrNull()

    // The state the screen and the Java collectors read and set (their values are Y0_2 state flows).
    @JvmField
    val resourcesFlow: Lazy<Y0_2> = lazy { Y0_2(MutableStateFlow(null)) }
    @JvmField
    val selectionFlow: Lazy<Y0_2> = lazy { Y0_2(MutableStateFlow(null)) }
    @JvmField
    val articleListFlow: Lazy<Y0_2> = lazy { Y0_2(MutableStateFlow(null)) }
    @JvmField
    val filteredArticlesFlow: Lazy<Y0_2> = lazy { Y0_2(MutableStateFlow(null)) }
    @JvmField
    val popularArticlesFlow: Lazy<Y0_2> = lazy { Y0_2(MutableStateFlow(null)) }
    @JvmField
    val recentArticlesFlow: Lazy<Y0_2> = lazy { Y0_2(MutableStateFlow(null)) }
    @JvmField
    val searchedArticlesFlow: Lazy<Y0_2> = lazy { Y0_2(MutableStateFlow(null)) }
    @JvmField
    var isSelectionPresent = false
    @JvmField
    var articleList: MutableList<Resource> = mutableListOf()

    /** The articles the screen lists (of the open category); null until they are loaded. */
    @Suppress("UNCHECKED_CAST")
    val resources: StateFlow<List<Resource>?> get() = resourcesFlow.value as StateFlow<List<Resource>?>

    /** The search's articles (title, category or content holding the text); null without a search. */
    var articles: MutableList<Resource>? = null

    /** The search's articles that the title filter doesn't show. */
    val _relatedArticles = MutableStateFlow<List<Resource>?>(null)

    private val currentCategoryId = MutableStateFlow<String?>(null)
    private val categoryQuery = MutableStateFlow<String?>(null)
    private val articlesSync = MutableStateFlow<DataSync?>(null)
    private val subCategoriesSync = MutableStateFlow<DataSync?>(null)
    private val relatedSync = MutableStateFlow<DataSync?>(null)
    private var query: String? = null
    private var articlesJob: Job? = null
    private var searchJob: Job? = null

    @Suppress("UNCHECKED_CAST")
    val dataSourceLiveData: Lazy<Flow<List<Resource>>> = lazy { (articleListFlow.value as StateFlow<List<Resource>?>).filterNotNull() }
    val isSyncingLiveData: Lazy<Flow<DataSync?>> = lazy { articlesSync }
    val syncLiveData: Lazy<Flow<DataSync?>> = lazy { subCategoriesSync }
    val relatedArticlesResources: Lazy<Flow<List<Resource>?>> = lazy { _relatedArticles }
    val relatedArticlesSync: Lazy<Flow<DataSync?>> = lazy { relatedSync }
    val searchResults: Lazy<Flow<Any?>> = lazy { searchedArticlesFlow.value }

    /** The department's top categories (the category tabs). */
    val categoriesLiveData: Lazy<Flow<List<Category>>> = lazy {
        // A sync rewrites the categories; only a changed list is told (each list loads the articles again).
        repository.observeCategories(departmentId, null).distinctUntilChanged().map { rows -> rows.map { Category(it.id, it.name) } }
    }

    /** The open category's sub-categories, with how many articles each holds, narrowed by the search text. */
    val subCategories: Lazy<Flow<List<ResourceCategoryItem>>> = lazy {
        combine(currentCategoryId.flatMapLatest { if (it == null) flowOf(emptyList()) else repository.observeCategories(departmentId, it) }, categoryQuery) { rows, text ->
            rows.filter { text.isNullOrEmpty() || it.name.orEmpty().contains(text, true) }
                .map { ResourceCategoryItem(it.id, it.name, 0, 0) }
        }
    }

    /** The last viewed articles of any category. */
    val recentViewedLiveData: Lazy<Flow<List<Resource>>> = lazy { repository.observeRecentlyViewed(null) }

    /** The last viewed articles of the open category and its child categories. */
    val recentlyViewedArticlesIncludingChildCategories: Lazy<Flow<List<Resource>>> = lazy {
        currentCategoryId.flatMapLatest { repository.observeRecentlyViewed(it) }.onEach { recentArticlesFlow.value.l(it) }
    }

    /**
     * Lists a category's articles (all the department's without one) from the store and syncs them from the
     * server; a sync of all also brings the categories.
     */
    fun getArticles(categoryId: String? = null) {
        currentCategoryId.value = categoryId
        articlesJob?.cancel()
        articlesJob = viewModelScope.launch {
            launch {
                repository.observeArticles(departmentId, categoryId)
                    .onEach { if (categoryId.isNullOrEmpty()) resourcesFlow.value.l(it) }
                    .collect(ArticlesListCollector(this@ArticlesViewModel))
            }
            val response = repository.syncArticles(departmentId, categoryId)
            articlesSync.value = DataSync(response.isSuccess, response.data?.let { it > 0 })
            subCategoriesSync.value = DataSync(response.isSuccess, null)
        }
    }

    /** Shows the open category's articles: those of the loaded list with the given ids. */
    fun filterByCategories(categoryId: String?, ids: List<String?>) {
        if (categoryId != currentCategoryId.value) return
        resourcesFlow.value.l(articleList.filter { it.id in ids })
    }

    fun setQuery(query: String?) {
        this.query = query
    }

    /** Searches the stored articles; the ones whose title doesn't hold the text are the related articles. */
    fun loadSearch(query: String, isArticlesMode: Boolean) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            repository.searchArticles(departmentId, query).onEach { found ->
                articles = found.toMutableList()
                _relatedArticles.value = if (isArticlesMode) found.filterNot { it.name.orEmpty().contains(query, true) } else found
                relatedSync.value = DataSync(true, found.isNotEmpty())
            }.collect(ArticlesSearchCollector(this@ArticlesViewModel))
        }
    }

    /** Ends the search: its results stop coming and the related articles go. */
    fun cancelSearch() {
        searchJob?.cancel()
        _relatedArticles.value = null
    }

    /** Narrows the sub-categories to those whose name holds the text. */
    fun search(query: String?) {
        categoryQuery.value = query
    }

    /** Whether the list may hold more rows than loaded (it is loaded a page at a time). */
    fun hasNextPage(): Boolean = articleList.size >= PAGE_SIZE

    fun setSelectedId(id: String?) {
        selectionFlow.value.l(id)
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
