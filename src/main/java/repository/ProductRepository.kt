package repository

/** The products the sales services read (ProductRepositoryImpl is the app's). */
interface ProductRepository
