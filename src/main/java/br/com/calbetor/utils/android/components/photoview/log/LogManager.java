/*
 * Holds one global Logger that a static block sets to a LoggerDefault when the class loads.
 * setLogger replaces it for every caller, with no null check.
 */
package br.com.calbetor.utils.android.components.photoview.log;

public final class LogManager {

    private static Logger logger;

    static {
        logger = new LoggerDefault();
    }

    public static void setLogger(Logger logger) {
        LogManager.logger = logger;
    }

    public static Logger getLogger() {
        return logger;
    }
}
