package transforms;

/** Transforms bytes (ByteTransform under the name StockIntegrityEncoder gives it). */
public interface Transformer extends ByteTransform {
}
