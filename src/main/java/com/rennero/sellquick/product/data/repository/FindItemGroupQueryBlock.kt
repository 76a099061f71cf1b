/*
 * Writes into a SqlQueryBuilder a query whose CTE products_cte takes active products of groupId,
 * plus the repository's union rows and a hasVariant filter, then selects grouped columns from
 * products_with_modifiers_cte as one row per Product_group_id.
 */
package com.rennero.sellquick.product.data.repository

import com.rennero.library.utils.androidgftutils.database.SqlQueryBuilder

/** @see ProductRepositoryImpl.findItemGroupAsProductUiModel */
internal class FindItemGroupQueryBlock(
    private val repository: ProductRepositoryImpl,
    private val groupId: Long
) : (SqlQueryBuilder) -> Unit {
    override fun invoke(builder: SqlQueryBuilder) {
        builder.apply {
            with()
            cte_as("products_cte")
            // beginGroup and endGroup bracket the CTE body; each builder call appends its clause
            // in call order, so moving a call moves its SQL.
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
            // Columns go through groupedColumn so every selected value is valid under the GROUP BY
            // below.
            select(*(repository.productColumns()
                .map { "${it.groupedColumn} AS ${it.alias}" }
                .toTypedArray()))
            from("products_with_modifiers_cte")
            // Grouping on Product_group_id collapses all rows that share a group value into one.
            groupBy("Product_group_id")
        }
    }
}
