package productdata;

/** The products the SKU picker reads (the app's ProductRepositoryImpl). */
public interface ProductRepository {
}
