/*
 * Turns the stored related-article, article and category or department lists into one flat list of
 * headers and rows, and binds every row to one shared layout. Callers set data with update and
 * then call refresh. updateItems rebuilds the rows from the lists, the isQueryEmpty and show
 * flags, and each group's expanded flag, then either redraws everything or dispatches a DiffUtil
 * result. A header tap flips its group's flag and rebuilds at once with a full redraw. A bind with
 * the ViewsCount payload changes only an article's view count.
 */
package com.zoho.livechat.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import resourceitems.ResourceCategoryItem
import resourceitems.ResourceDepartmentItem
import resourceitems.ResourceHeaderItem

/**
 * The articles list: groups of related articles (while searching), articles and categories or departments, each
 * under a header that folds it; a tap on a row goes to [onResourceClick].
 */
class ResourcesAdapter() : RecyclerView.Adapter<ResourcesAdapter.ResourceViewHolder>() {

    /**
     * Sent inside a List payload so that only an article row's view count is rebound.
     */
    enum class Payload {
        ViewsCount
    }

    /**
     * Its ordinal is used as the view type. Every type inflates the same layout, so the types only
     * keep holders of different row kinds from being recycled into one another.
     */
    private enum class ItemViewType {
        ResourceHeaderItem,
        Resource,
        ResourceCategory,
        ResourceDepartment
    }

    /**
     * Categories and departments share isCategoryExpanded. The rebuild is forced, so the whole
     * list redraws, including the tapped header's arrow.
     */
    private val titleGroupOnClickListener: (SalesIQResource.ItemHeader.Type) -> Unit = { resourceType ->
        when(resourceType) {
            SalesIQResource.ItemHeader.Type.Resource -> isResourceExpanded = !isResourceExpanded
            SalesIQResource.ItemHeader.Type.Related -> isRelatedExpanded = !isRelatedExpanded
            SalesIQResource.ItemHeader.Type.Category ,SalesIQResource.ItemHeader.Type.Department-> isCategoryExpanded = !isCategoryExpanded
            else -> { }
        }
        updateItems(true)
    }

    var onResourceClick: ((SalesIQResource) -> Unit)? = null

    /** Whether the search text is empty: related articles show only for a search. */
    var isQueryEmpty = true

    private var isResourceExpanded = true
    private var isRelatedExpanded = true
    private var isCategoryExpanded = true
    private var showArticles = true
    private var showSubCategories = false
    private var resources: List<SalesIQResource> = emptyList()
    private var relatedResources: List<SalesIQResource> = emptyList()
    private var categories: List<SalesIQResource> = emptyList()
    private var items: List<SalesIQResource> = emptyList()

    /** Sets which groups show and their rows; a null leaves that part as it is. */
    fun update(
        showArticles: Boolean? = null,
        showSubCategories: Boolean? = null,
        resources: List<SalesIQResource>? = null,
        categories: List<SalesIQResource>? = null,
        relatedResources: List<SalesIQResource>? = null,
    ) {
        // This only stores the values. Nothing is redrawn until refresh is called.
        showArticles?.let { this.showArticles = it }
        showSubCategories?.let { this.showSubCategories = it }
        resources?.let { this.resources = it }
        categories?.let { this.categories = it }
        relatedResources?.let { this.relatedResources = it }
    }

    fun refresh(force: Boolean) = updateItems(force)

    /** The rows shown now, headers included. */
    fun getItems(): List<SalesIQResource> = items

    /**
     * Groups are added in this order: related, articles, then categories or departments. For
     * example, a non-empty query with 2 related rows, 3 folded articles and no subcategories gives
     * [Related header, r1, r2, Resource header], which is 4 rows.
     */
    private fun updateItems(force: Boolean) {
        val newItems = mutableListOf<SalesIQResource>()
        fun group(type: SalesIQResource.ItemHeader.Type, rows: List<SalesIQResource>, expanded: Boolean) {
            // An empty group gets no header, so it never shows as an empty foldable section.
            if (rows.isEmpty()) return
            newItems.add(ResourceHeaderItem(type))
            if (expanded) newItems.addAll(rows)
        }
        if (!isQueryEmpty) group(SalesIQResource.ItemHeader.Type.Related, relatedResources, isRelatedExpanded)
        if (showArticles) group(SalesIQResource.ItemHeader.Type.Resource, resources, isResourceExpanded)
        if (showSubCategories) {
            // The header type depends only on the first row. A list starting with a
            // ResourceDepartmentItem is labelled as departments as a whole.
            val type = if (categories.firstOrNull() is ResourceDepartmentItem) SalesIQResource.ItemHeader.Type.Department
            else SalesIQResource.ItemHeader.Type.Category
            group(type, categories, isCategoryExpanded)
        }
        // items is replaced before the notify calls so that the rebinds they trigger read the new
        // rows. The old list is kept only for the diff.
        val oldItems = items
        items = newItems
        if (force) notifyDataSetChanged() else DiffUtil.calculateDiff(ResourcesDiffCallback(oldItems, newItems)).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ResourceHeaderItem -> ItemViewType.ResourceHeaderItem
        is ResourceCategoryItem -> ItemViewType.ResourceCategory
        is ResourceDepartmentItem -> ItemViewType.ResourceDepartment
        else -> ItemViewType.Resource
    }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder =
        ResourceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.siq_item_article, parent, false))

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = items[position]
        // A full bind runs when there are no payloads, when no payload is a List holding
        // ViewsCount, and for every non-article row.
        if (item is SalesIQResource.Data && payloads.any { it is List<*> && Payload.ViewsCount in it }) {
            holder.count.text = (item.stats?.viewed ?: 0).toString()
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        val item = items[position]
        // Holders are recycled, so arrow visibility and the click listener are set afresh on every
        // bind.
        holder.arrow.visibility = if (item is ResourceHeaderItem) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener(null)
        when (item) {
            is ResourceHeaderItem -> {
                holder.title.setText(when (item.type) {
                    SalesIQResource.ItemHeader.Type.Related -> R.string.siq_articles_related
                    SalesIQResource.ItemHeader.Type.Category -> R.string.siq_articles_categories
                    SalesIQResource.ItemHeader.Type.Department -> R.string.siq_articles_departments
                    else -> R.string.siq_articles
                })
                // Every header type other than Resource and Related, including Category and
                // Department, reads isCategoryExpanded.
                val expanded = when (item.type) {
                    SalesIQResource.ItemHeader.Type.Resource -> isResourceExpanded
                    SalesIQResource.ItemHeader.Type.Related -> isRelatedExpanded
                    else -> isCategoryExpanded
                }
                holder.arrow.setImageResource(if (expanded) R.drawable.ic_arrow_up_collapse else R.drawable.ic_arrow_down_expand)
                holder.count.text = null
                holder.itemView.setOnClickListener { titleGroupOnClickListener(item.type) }
            }
            is SalesIQResource.Data -> {
                holder.title.text = item.title
                holder.count.text = (item.stats?.viewed ?: 0).toString()
            }
            is ResourceCategoryItem -> {
                holder.title.text = item.name
                holder.count.text = item.articlesCount.toString()
            }
            is ResourceDepartmentItem -> {
                holder.title.text = item.name
                holder.count.text = null
            }
        }
        // Every non-header row, whether article, category or department, goes to onResourceClick.
        // With no callback set, a tap does nothing.
        if (item !is ResourceHeaderItem) holder.itemView.setOnClickListener { onResourceClick?.invoke(item) }
    }

    /**
     * Looks up the three views once per holder. All three must exist in siq_item_article.
     */
    class ResourceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.siq_article_name)
        val count: TextView = view.findViewById(R.id.siq_article_views)
        val arrow: ImageView = view.findViewById(R.id.siq_article_expand_arrow)
    }
}
