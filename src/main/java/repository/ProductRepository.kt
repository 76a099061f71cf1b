package repository

/** The products the sales services read (ProductRepositoryImpl is the app's); the cart's and the SKU picker's look-ups under one name. */
interface ProductRepository : com.rennero.sellquick.product.data.repository.ProductRepository, productdata.ProductRepository
