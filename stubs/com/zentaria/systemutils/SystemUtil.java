// Stand-in for the outside utility library: run settings from system properties
// zentaria.logfile (log file path), zentaria.runningtest (true in tests) and
// zentaria.outputroot (output root folder, default java.io.tmpdir).
package com.zentaria.systemutils;

import java.nio.file.Files;
import java.nio.file.Paths;

public class SystemUtil {
    public static boolean hasLogFile() {
        String logFile = System.getProperty("zentaria.logfile");
        return logFile != null && Files.isRegularFile(Paths.get(logFile));
    }

    public static boolean isRunningTest() {
        return Boolean.getBoolean("zentaria.runningtest");
    }

    /** The folder for output of the given name below the output root. */
    public static String getOutputRootDir(String name) {
        String root = System.getProperty("zentaria.outputroot", System.getProperty("java.io.tmpdir"));
        return Paths.get(root, name).toString();
    }
}
