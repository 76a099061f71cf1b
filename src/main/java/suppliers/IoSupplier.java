package suppliers;

import java.io.IOException;

/** Supplies a value read from the file system. */
public interface IoSupplier {
    Object scanDirectory() throws IOException;
}
