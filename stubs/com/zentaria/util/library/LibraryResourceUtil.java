// Stand-in for the outside utility library: model files of the model library folder named by the
// system property zentaria.modellibrary; its file excluded.txt lists excluded names, one a line.
package com.zentaria.util.library;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

public class LibraryResourceUtil {
    /** Whether the named file is in the model library folder. */
    public static boolean hasResource(String name) {
        String folder = System.getProperty("zentaria.modellibrary");
        return folder != null && Files.isRegularFile(Paths.get(folder, name));
    }

    /** Whether the name is a line (surrounding blanks ignored) of the folder's excluded.txt. */
    public static boolean isExcluded(String name) {
        String folder = System.getProperty("zentaria.modellibrary");
        if (folder == null) {
            return false;
        }
        Path list = Paths.get(folder, "excluded.txt");
        if (!Files.isRegularFile(list)) {
            return false;
        }
        try (Stream<String> lines = Files.lines(list)) {
            return lines.map(String::trim).anyMatch(name::equals);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
