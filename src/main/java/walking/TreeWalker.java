package walking;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;

/** Walks a file tree with a visitor. */
public final class TreeWalker {
    private TreeWalker() {
    }

    public static void walk(FileVisitor<Path> visitor, Path start) throws IOException {
        Files.walkFileTree(start, visitor);
    }
}
