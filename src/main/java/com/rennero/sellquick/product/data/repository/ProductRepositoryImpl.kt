package com.rennero.sellquick.product.data.repository

import com.rennero.library.utils.androidgftutils.database.SqlQueryBuilder
import com.rennero.sellquick.product.data.dao.ProductDao
import com.rennero.sellquick.product.domain.model.Product
import com.rennero.sellquick.product_collection.domain.model.ProductUiModel
import com.rennero.sellquick.product.domain.model.SerialNumberDetail
import com.rennero.sellquick.product.domain.model.SkuDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ProductRepository

/** Product data for the sales screens. */
class ProductRepositoryImpl(val dao: ProductDao) : repository.ProductRepository {
    override suspend fun getProductById(id: Long): Product? = findItemById(id, true)

    /** How many of each kit can be built from stock (see FindAvailableKitsBlock). */
    suspend fun findAvailableKits(
        kitIds: Collection<Long>,
        netOfCartHolds: Boolean,
        countNegativeAllowed: Boolean,
    ): Map<Long, Double?> = withContext(Dispatchers.IO, FindAvailableKitsBlock(kitIds, this, netOfCartHolds, countNegativeAllowed))

    /** Whether [categoryId] holds any product (an empty category is dropped from the collection). */
    suspend fun hasProducts(categoryId: Long): Boolean = dao.countByCategory(categoryId) > 0

    suspend fun deleteProducts() = dao.deleteAll()

    suspend fun findItemNameById(itemId: String): String? = dao.findItemNameById(itemId)

    suspend fun findModifierNameById(optionId: String): String? = dao.findModifierNameById(optionId)

    /**
     * The product with [itemId], or null. [withSkuDetails] is the callers' switch for the product's SKU rows
     * (as in getProduct/findProduct); SKU details aren't mapped in this area yet, so the product comes bare.
     */
    suspend fun findItemById(itemId: Long, withSkuDetails: Boolean): Product? = FindItemByIdResultBlock(this, itemId)() as Product?

    fun findItemByIdAsNonSuspendCall(itemId: Long): Product? = FindItemByIdNonSuspendResultBlock(this, itemId)() as Product?

    suspend fun findProductsByAliasName(aliasName: String, status: String): List<Product> = dao.findProductsByAliasName(aliasName, status)

    /** The active variant products of item group [groupId] as one product row, or null when it has none. */
    suspend fun findItemGroupAsProductUiModel(groupId: Long): ProductUiModel? =
        productUiModels(FindItemGroupQueryBlock(this, groupId)).firstOrNull()

    /** The active variant products of item group [groupId], one row each. */
    suspend fun findItemsBasedOnItemGroup(groupId: Long): List<ProductUiModel> =
        productUiModels(FindItemsBasedOnItemGroupQueryBlock(this, groupId))

    /** Product [id] as a collection row of its own. */
    suspend fun findProductUiModel(id: Long): ProductUiModel? = dao.findProductUiModels(
        "SELECT id, name, group_id AS groupId, price, imageUrl, stock, EXISTS (SELECT 1 FROM ModifierMapping WHERE entity_id = Product.id AND LOWER(status) = 'active') AS hasModifiers, 1 AS variantCount FROM Product WHERE id = ?",
        listOf(id),
    ).firstOrNull()

    private suspend fun productUiModels(block: (SqlQueryBuilder) -> Unit): List<ProductUiModel> {
        val builder = SqlQueryBuilder().apply(block)
        return dao.findProductUiModels(builder.toString(), builder.args)
    }

    /**
     * Selects the product and group columns for products_cte, each product numbered by name (ids break
     * ties); [perGroup] restarts the numbering in each item group; a product without a sort name sorts
     * as [unnamedSortKey].
     */
    fun assignRowNumber(builder: SqlQueryBuilder, perGroup: Boolean, unnamedSortKey: String) {
        val partition = if (perGroup) "PARTITION BY Product.group_id " else ""
        builder.select(
            "Product.*",
            "item_groups.name AS group_name",
            "ROW_NUMBER() OVER (${partition}ORDER BY COALESCE(Product.lowerCaseNameForSorting, '$unnamedSortKey'), Product.id) AS row_number",
        )
    }

    /**
     * Keeps the products a user can act on: for sale and available, in a group that is available
     * (or in no group row at all).
     */
    fun unionActionableItemGroupProductsForUI(builder: SqlQueryBuilder) {
        builder.and()
        builder.rawCondition("Product.is_for_Sale = 1 AND Product.isAvailable = 1 AND IFNULL(item_groups.isAvailable, 1) = 1")
    }

    /**
     * Writes products_with_modifiers_cte: products_cte's columns under the names productColumns reads,
     * with whether active modifiers are mapped to the product.
     */
    fun aliasSelectColumns(builder: SqlQueryBuilder) {
        builder.cte_as("products_with_modifiers_cte")
        builder.beginGroup()
        builder.select(
            "id AS Product_id", "name AS Product_name", "group_id AS Product_group_id", "group_name AS Product_group_name",
            "price AS Product_price", "imageUrl AS Product_imageUrl", "stock AS Product_stock", "row_number AS Product_row_number",
            "EXISTS (SELECT 1 FROM ModifierMapping WHERE ModifierMapping.entity_id = products_cte.id AND LOWER(ModifierMapping.status) = 'active') AS Product_has_modifiers",
        )
        builder.from("products_cte")
        builder.endGroup()
    }

    /** One output column of a product row: its per-product form, its form when rows fold into one per group, its alias. */
    class ProductColumn(val column: String, val groupedColumn: String, val alias: String)

    /** The columns of a ProductUiModel row, in row-number order when grouped. */
    fun productColumns(): List<ProductColumn> = listOf(
        ProductColumn("Product_id", "MIN(Product_id)", "id"),
        ProductColumn("Product_name", "MAX(Product_group_name)", "name"),
        ProductColumn("Product_group_id", "Product_group_id", "groupId"),
        ProductColumn("Product_price", "MIN(Product_price)", "price"),
        ProductColumn("Product_imageUrl", "MAX(Product_imageUrl)", "imageUrl"),
        ProductColumn("Product_stock", "SUM(Product_stock)", "stock"),
        ProductColumn("Product_has_modifiers", "MAX(Product_has_modifiers)", "hasModifiers"),
        ProductColumn("1", "COUNT(*)", "variantCount"),
    )

    // The cart's stock: a product's row, and the stock the open cart has committed (CommittedStock, one row per item).
    private fun database() = (dao as com.rennero.sellquick.product.data.dao.ProductDaoImpl).__db.openHelper.writableDatabase

    /** The product's row, read at once (the cart's add steps run on the main thread); with its SKU rows when asked. */
    override fun getProduct(productId: Long, withSkuDetails: Boolean): Product? {
        val product = database().query("SELECT * FROM Product WHERE id = ?", arrayOf<Any>(productId)).use { if (it.moveToFirst()) Product(it) else null }
        if (product != null && withSkuDetails) {
            product.skuDetails = skuDetails("SELECT * FROM skuDetails WHERE itemId = ? ORDER BY id", arrayOf(productId))
            product.isSerialItem = database().query("SELECT 1 FROM serialNumberDetails WHERE itemId = ? LIMIT 1", arrayOf<Any>(productId)).use { it.moveToFirst() }
        }
        return product
    }

    private fun skuDetails(sql: String, args: Array<Any>): List<SkuDetail> =
        database().query(sql, args).use { rows -> generateSequence { if (rows.moveToNext()) SkuDetail(rows) else null }.toList() }

    /** The SKU row the cart line sells, as a cart SKU (null when the product is gone). */
    override suspend fun getProductSku(lineItem: com.rennero.sellquick.domain.cart.ShoppingCartLineItem): com.rennero.sellquick.domain.cart.ProductSKU? {
        val sku = lineItem.productSku
        val product = getProduct(sku.productId, true) ?: return null
        val index = product.skuDetails.orEmpty().indexOfFirst { it.id == sku.skuId }
        return com.rennero.sellquick.domain.cart.ProductSKU(product, index, null, null)
    }

    /** The product's SKU rows priced at [rate] (a weighed barcode's rate). */
    override suspend fun fetchAvailability(rate: Double?, productId: Long): List<SkuDetail> =
        skuDetails("SELECT * FROM skuDetails WHERE itemId = ? AND price = ? ORDER BY id", arrayOf(productId, rate ?: 0.0))

    /** The item with its SKU rows (the item-actions screen picks its batch from them), or null. */
    override suspend fun loadDetails(productId: Long): Product? = getProduct(productId, true)

    /** The modifier options mapped to the item, through their modifier groups. */
    override suspend fun loadActions(productId: Long): List<com.rennero.sellquick.modifiers.domain.model.ModifierOptions> =
        ((dao as com.rennero.sellquick.product.data.dao.ProductDaoImpl).__db as com.rennero.sellquick.core.DalnovikAppDatabase)
            .modifiersDao().getModifierOptionsByItemId(listOf(productId.toString()))

    /** [stock] of SKU row [skuId] of [itemId], less what the open cart has committed of that row. */
    fun convertStock(stock: Double, itemId: Long, skuId: Long): Double =
        database().query("SELECT COALESCE(SUM(cartStockQuantity), 0) FROM CommittedStock WHERE itemId = ? AND skuId = ?", arrayOf<Any>(itemId, skuId)).use {
            it.moveToFirst()
            stock - it.getDouble(0)
        }

    /** [stock] less what the cart has committed of the item. */
    fun getAvailableStock(stock: Double, productId: Long): Double =
        database().query("SELECT COALESCE(SUM(cartStockQuantity), 0) FROM CommittedStock WHERE itemId = ?", arrayOf<Any>(productId)).use {
            it.moveToFirst()
            stock - it.getDouble(0)
        }

    /** Whether a SKU's MRP follows an edited selling rate: the rate was edited in the MRP field ([focusOnField] "mrp"). */
    fun isMrpLinked(preparationStatus: String?, focusOnField: String?): Boolean = focusOnField.equals("mrp", ignoreCase = true)

    /** The stock the item [productId] has left for the cart: its row's stock less what the cart committed. */
    fun getStockQuantity(productId: String): Double =
        getProduct(productId.toLong(), false)?.let { getAvailableStock(it.stock ?: 0.0, productId.toLong()) } ?: 0.0

    /** Commits the SKU's quantity (in base units) of its item to the cart, under its SKU row (0: none), as a release looks it up. */
    fun saveSku(sku: com.rennero.sellquick.domain.cart.ProductSKU) {
        val db = database()
        db.execSQL("DELETE FROM CommittedStock WHERE itemId = ?", arrayOf<Any>(sku.productId))
        db.execSQL(
            "INSERT INTO CommittedStock (skuId, itemId, cartItemKey, cartStockQuantity, price, cost, skuNo) VALUES (?, ?, ?, ?, ?, 0, ?)",
            arrayOf<Any?>(sku.skuId.coerceAtLeast(0L), sku.productId, sku.cartItemKey, com.google.android.gms.internal.mlkit_vision_barcode.o5_2.c(sku.quantity, sku.selectedUnit), sku.price, sku.skuNo),
        )
    }

    /** SKU row [skuId] of product [productId], or null; on the calling thread. */
    fun getSkuDetail(productId: Long, skuId: Long): SkuDetail? = dao.findSkuDetail(productId, skuId)

    /**
     * This device's hold on [product]'s stock for cart line [lineId]: "reserve" holds [quantity] more of
     * [skuDetail] (or of the product without one), "release" gives it back; a serial number is held or
     * freed with it. [batchId] is the SKU row's batch, which the row's id already names.
     */
    fun updateStock(mode: String, product: Product, skuDetail: SkuDetail?, quantity: Double, batchId: String?, lineId: String?, serialNumberDetail: SerialNumberDetail?) {
        val change = if (mode == "release") -quantity else quantity
        dao.updateCommittedStock(product.id, skuDetail?.id ?: 0L, lineId, serialNumberDetail?.aId, change)
    }
}
