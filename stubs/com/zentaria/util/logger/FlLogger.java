// Stand-in for the outside utility library: logging through java.util.logging (logger "com.zentaria").
package com.zentaria.util.logger;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class FlLogger {
    private static final Logger LOGGER = Logger.getLogger("com.zentaria");

    /** Debug message. */
    public static void d(String message) {
        LOGGER.fine(message);
    }

    public static void info(String message) {
        LOGGER.info(message);
    }

    public static void warning(String message) {
        LOGGER.warning(message);
    }

    /** Logs an error with parameters; the first Throwable among them is logged as the cause. */
    public static void error(String message, Object[] params) {
        LogRecord record = new LogRecord(Level.SEVERE, message);
        record.setLoggerName(LOGGER.getName());
        record.setParameters(params);
        if (params != null) {
            for (Object param : params) {
                if (param instanceof Throwable) {
                    record.setThrown((Throwable) param);
                    break;
                }
            }
        }
        LOGGER.log(record);
    }
}
