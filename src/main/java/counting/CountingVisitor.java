/*
 * Tallies a file tree walk into a shared PathCounters: each visited file adds its size in bytes to
 * first and one to third, and each finished directory adds one to second.
 */
package counting;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

/** Counts the bytes, directories and files of a walked tree. */
public final class CountingVisitor extends SimpleFileVisitor<Path> {
    public final PathCounters counters;

    public CountingVisitor(PathCounters counters) {
        this.counters = counters;
    }

    @Override
    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
        counters.first.add(attrs.size());
        counters.third.add(1);
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
        // A failed directory listing is rethrown, not counted, so the walk stops with that error.
        if (exc != null) {
            throw exc;
        }
        counters.second.add(1);
        return FileVisitResult.CONTINUE;
    }
}
