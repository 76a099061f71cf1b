/*
 * Runs the knowledge base's article list screen. onCreateView wires two adapters to one click
 * callback, along with the category tabs, the articles and sub-categories toggle, and the search
 * view. onViewCreated starts collectors on the view lifecycle scope that feed the view model's
 * flows into shownArticles, subCategories and recentlyViewedArticles. refresh pushes these, plus
 * related articles not already listed, into the main adapter and sets the empty state. A tab pick
 * reaches showStatus, and search work runs as jobs kept in fields, so each new job cancels the
 * last.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.tabs.TabLayout
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.Resource
import com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels.ArticlesViewModel
import com.zoho.livechat.android.ui.activities.ArticlesActivity
import com.zoho.livechat.android.ui.activities.SalesIQActivity
import com.zoho.livechat.android.ui.adapters.ResourcesAdapter
import entities.Category
import entities.Department
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import resourceitems.ResourceCategoryItem

/**
 * The knowledge base's articles list: category tabs, the open category's articles or sub-categories, recently
 * viewed articles and a search (after 500 ms of no typing; shorter texts than [minQueryLength] wait). A tapped
 * article opens in [ArticlesActivity].
 */
class ArticlesFragment : Fragment() {
    /**
     * Computed once without locking, so first access must come from one thread. The view model's
     * store, factory and extras producers all share this owner.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ArticlesFragmentStoreOwnerProducer(ArticlesFragmentOwnerProducer(this)))

    /**
     * The factory producer gets the same owner and this fragment before the delegate can first
     * read it.
     */
    val viewModel: ArticlesViewModel by ViewModelLazy(
        ArticlesViewModel::class,
        ArticlesFragmentViewModelStoreProducer(ownerDelegate),
        ArticlesFragmentFactoryProducer().also { it.ownerDelegate = ownerDelegate; it.thisViewModels = this },
        ArticlesFragmentExtrasProducer(ownerDelegate),
    )
    val articlesViewModel: ArticlesViewModel get() = viewModel

    /** The category whose articles are listed (null: all of the department's). */
    @JvmField
    var categoryId: String? = null
    /**
     * The empty layout can appear only once this is true and the list has no rows.
     */
    @JvmField
    var articlesShown = false
    @JvmField
    var articlesSynced = false
    @JvmField
    var subCategoriesSynced = false
    /**
     * The toggle shows only when this is true and at least one sub-category exists.
     */
    @JvmField
    var subCategoriesShown = false
    @JvmField
    val selectedTabTint: Lazy<ColorStateList> = lazy { ColorStateList.valueOf(Color.parseColor("#1E5EB3")) }
    @JvmField
    val unselectedTabTint: Lazy<ColorStateList> = lazy { ColorStateList.valueOf(Color.parseColor("#9AA0A6")) }
    /**
     * Set in onCreateView. isArticlesMode reads this and the sub-category button, so calling it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var articleTabButton: MaterialButton
    lateinit var subCategoryTabButton: MaterialButton
    lateinit var resourcesAdapter: ResourcesAdapter

    /**
     * Set by showStatus; null when the shown resource isn't a Category.
     */
    var currentCategory: Category? = null
    var minQueryLength = 2
    var skipQueryUpdate = false
    /**
     * Null or empty means no search: collectArticles skips filtering, and showRecentlyViewed may
     * show its list.
     */
    var currentQuery: String? = null
    var isSelectionMode = false
    /**
     * True from openArticle until this fragment resumes again.
     */
    var isDetailOpen = false
    /**
     * Cancelled and replaced on every text change, so at most one search waits at a time.
     */
    var searchJob: Job? = null
    /**
     * Cancelled in cancelSearchJobs when the search ends.
     */
    var relatedJob: Job? = null
    var articlesJob: Job? = null
    var categoriesJob: Job? = null
    var recentlyViewedArticles: List<Resource>? = null
    var articleSearchView: SearchView? = null
    var articleServices: ArticleServices? = null
    var categoriesLayout: TabLayout? = null
    var categoriesHorizontalDivider: View? = null
    var articlesLayout: ArticlesLayout? = null
    var recentlyViewedTitle: TextView? = null
    var recentlyViewedRecyclerView: RecyclerView? = null

    /**
     * Kept so updateViewState can reapply the spinner from the last setLoading call.
     */
    private var isLoading = false
    private var shownArticles: List<Resource> = emptyList()
    private var subCategories: List<ResourceCategoryItem> = emptyList()
    private var searchExpandJob: Job? = null
    private var progress: ProgressBar? = null
    private var subCategoryToggle: View? = null
    /**
     * Created with the fragment, so it survives view recreation; each onCreateView gives it the
     * new click callback.
     */
    private val recentAdapter = ResourcesAdapter()

    /** The error/empty part of the list: its layout and reload button. */
    class ArticlesLayout(val articlesErrorLayout: View, val articlesReload: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.siq_fragment_articles_list, container, false)
        val onResourceClick = ArticlesFragmentOnCreateViewCallback(this)
        resourcesAdapter = ResourcesAdapter().also { it.onResourceClick = onResourceClick }
        recentAdapter.onResourceClick = onResourceClick
        view.findViewById<RecyclerView>(R.id.siq_articles_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = resourcesAdapter
        }
        recentlyViewedRecyclerView = view.findViewById<RecyclerView>(R.id.siq_articles_recently_viewed_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recentAdapter
        }
        recentlyViewedTitle = view.findViewById(R.id.siq_articles_recently_viewed_title)
        progress = view.findViewById(R.id.siq_articles_progress)
        categoriesLayout = view.findViewById(R.id.siq_articles_categories_tabs)
        categoriesHorizontalDivider = view.findViewById(R.id.siq_articles_categories_divider)
        articlesLayout = ArticlesLayout(view.findViewById(R.id.siq_articles_emptystate), view.findViewById(R.id.siq_articles_reload))
        // Reloads the open category; with categoryId null, that means all of the department's
        // articles.
        articlesLayout?.articlesReload?.setOnClickListener { viewModel.getArticles(categoryId) }
        articleServices = ArticleServices().also { it.onCategorySelected = ::showStatus }
        articleTabButton = view.findViewById(R.id.siq_articles_button)
        subCategoryTabButton = view.findViewById(R.id.siq_sub_categories_button)
        // The group reports both the button that lost the check and the one that gained it, each
        // with its isChecked flag.
        val tabSelectionListener = TabSelectionListener(this)
        subCategoryToggle = view.findViewById<MaterialButtonToggleGroup>(R.id.siq_articles_subcategory_toggle_button).apply {
            addOnButtonCheckedListener { _, id, isChecked -> tabSelectionListener.onTabSelected(id, isChecked) }
        }
        articleSearchView = view.findViewById<SearchView>(R.id.siq_articles_search_view).apply {
            setOnSearchClickListener {
                // A quick second tap cancels the first expand, so only one runs.
                searchExpandJob?.cancel()
                searchExpandJob = viewLifecycleOwner.lifecycleScope.launch { doOnSearchMenuItemActionExpand() }
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submit to the SearchView's default handling; searching
                // runs on text changes instead.
                override fun onQueryTextSubmit(query: String?): Boolean = false

                // Each change cancels the one still waiting, so only the text left for 500 ms is searched.
                override fun onQueryTextChange(newText: String?): Boolean {
                    searchJob?.cancel()
                    // Runs on the view lifecycle scope, so a waiting search is also cancelled when
                    // the view is destroyed.
                    searchJob = viewLifecycleOwner.lifecycleScope.launch { this@ArticlesFragment.onQueryTextChange(newText) }
                    return true
                }
            })
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each collector gets its own coroutine, because collect suspends while its flow is active
        // and would block the next. All of them stop with the view.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { observeCategories() }
        scope.launch { observeArticles() }
        scope.launch { observeDataFromViewModel() }
        scope.launch { observeSyncState() }
        scope.launch { observeRecentlyViewedArticles() }
        scope.launch { collectRecentlyViewedArticlesIncludingItsChildCategories() }
        categoriesJob = scope.launch { collectCategories() }
    }

    override fun onResume() {
        super.onResume()
        isDetailOpen = false
    }

    fun salesIqActivity(): SalesIQActivity? = activity as? SalesIQActivity

    /** Opens a category (its articles and sub-categories) or a department (all its articles). */
    fun showStatus(resource: SalesIQResource) {
        // Any resource that isn't a Category nulls both fields, so getArticles(null) asks for all
        // the articles.
        currentCategory = resource as? Category
        categoryId = (resource as? Category)?.id
        setLoading(true)
        viewModel.getArticles(categoryId)
        // Only a Department redraws at once with the lists as they stand. A category is redrawn
        // when its collected data arrives.
        if (resource is Department) refresh(false)
    }

    fun openArticle(articleId: String?) {
        isDetailOpen = true
        // The id goes into the extra named article_id; a null id is still put.
        startActivity(Intent(requireContext(), ArticlesActivity::class.java).putExtra("article_id", articleId))
    }

    /**
     * Articles mode unless only the sub-category button is checked: articles checked gives true,
     * sub-categories alone gives false, and neither checked gives true.
     */
    fun isArticlesMode(): Boolean = articleTabButton.isChecked || !subCategoryTabButton.isChecked

    fun setLoading(loading: Boolean) {
        isLoading = loading
        progress?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun showArticles(articles: List<Resource>) {
        shownArticles = articles
        refresh(false)
    }

    /** Hands the lists to the adapter and redraws it (all rows with [force]). */
    fun refresh(force: Boolean) {
        // There is no view before onCreateView returns or after onDestroyView, so calls made then
        // are dropped.
        if (view == null) return
        resourcesAdapter.update(
            resources = shownArticles,
            categories = subCategories,
            relatedResources = viewModel._relatedArticles.value.orEmpty().filterNot { related -> shownArticles.any { it.id == related.id } },
        )
        resourcesAdapter.refresh(force)
        updateEmptyState()
    }

    fun updateViews() = loadDepartments()

    fun updateViewState() {
        setLoading(isLoading)
        // Shown only when sub-categories are enabled and some exist; otherwise it takes no space.
        subCategoryToggle?.visibility = if (subCategoriesShown && subCategories.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun updateEmptyState() {
        // Before articlesShown is set, an empty list shows no error. After it is set, zero rows
        // show the error and reload views.
        val empty = articlesShown && resourcesAdapter.itemCount == 0
        showErrorLayout(if (empty) View.VISIBLE else View.GONE)
    }

    fun showErrorLayout(visibility: Int) {
        articlesLayout?.articlesErrorLayout?.visibility = visibility
        articlesLayout?.articlesReload?.visibility = visibility
    }

    fun showRecentlyViewed() {
        val recent = recentlyViewedArticles.orEmpty()
        recentAdapter.update(resources = recent)
        recentAdapter.refresh(true)
        // Hidden when nothing has been viewed, or while a query is typed.
        val visibility = if (recent.isNotEmpty() && currentQuery.isNullOrEmpty()) View.VISIBLE else View.GONE
        recentlyViewedTitle?.visibility = visibility
        recentlyViewedRecyclerView?.visibility = visibility
    }

    fun onSearchResultsUpdated() = refresh(false)

    /** Keeps the title-filtered articles in step with the list while a search is on. */
    suspend fun collectArticles() {
        // Suspends for as long as the resources flow is active, so it must run in its own
        // coroutine.
        viewModel.resources.collect { resources ->
            val query = currentQuery
            if (isArticlesMode() && !query.isNullOrEmpty()) {
                // Case-insensitive match on the title; for example, the query wifi matches WiFi
                // setup. A null title counts as empty and so never matches the non-empty query.
                showArticles(resources.orEmpty().filter { it.name.orEmpty().contains(query, true) })
            }
        }
    }

    /** Lists the open category's sub-categories (narrowed by the search). */
    suspend fun collectCategories() {
        // Each emission replaces the list, re-evaluates the toggle and redraws.
        viewModel.subCategories.value.collect {
            subCategories = it
            updateViewState()
            refresh(false)
        }
    }

    /** Ends the search: the related articles go and the whole list shows again. */
    fun cancelSearchJobs() {
        relatedJob?.cancel()
        // A null value shows as an empty list.
        showArticles(viewModel.resources.value.orEmpty())
    }
}
