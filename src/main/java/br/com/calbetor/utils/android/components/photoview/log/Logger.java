/*
 * Logging contract handed out by LogManager. Each of its five method names has two forms, one
 * taking a tag and a message and one also taking a Throwable, and each form returns an int.
 */
package br.com.calbetor.utils.android.components.photoview.log;

public interface Logger {

    int v(String tag, String msg);

    int v(String tag, String msg, Throwable tr);

    int d(String tag, String msg);

    int d(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int i(String tag, String msg, Throwable tr);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable tr);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

}
