/*
 * Writes into a SqlQueryBuilder the same products_cte as the item-group query, active products of
 * groupId plus the repository's union rows and a hasVariant filter, then selects from
 * products_with_modifiers_cte.
 */
package com.rennero.sellquick.product.data.repository

import com.rennero.library.utils.androidgftutils.database.SqlQueryBuilder

/** @see ProductRepositoryImpl.findItemsBasedOnItemGroup */
internal class FindItemsBasedOnItemGroupQueryBlock(
    private val repository: ProductRepositoryImpl,
    private val groupId: Long
) : (SqlQueryBuilder) -> Unit {
    override fun invoke(builder: SqlQueryBuilder) {
        builder.apply {
            with()
            cte_as("products_cte")
            beginGroup()
            repository.assignRowNumber(this, true, "999999")
            from("Product")
            leftJoin("item_groups", "Product.group_id", "item_groups.group_id")
            where()
            rawCondition("Product.status = 'active'")
            and()
            equalTo("Product.group_id", groupId)
            repository.unionActionableItemGroupProductsForUI(this)
            and()
            rawCondition("Product.hasVariant = 1")
            endGroup()
            comma()
            repository.aliasSelectColumns(this)
            // Plain column expressions and no GROUP BY, so each product row stays its own result
            // row instead of being merged per group.
            select(*(repository.productColumns().map { "${it.column} AS ${it.alias}" }.toTypedArray()))
            from("products_with_modifiers_cte")
        }
    }
}
