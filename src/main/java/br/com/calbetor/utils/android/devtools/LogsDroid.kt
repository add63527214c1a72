/*
 * Writes tagged Android log lines through a single object that reads its on/off switch once from
 * the application ambient. Each category has a short overload that supplies a fixed tag and a long
 * overload that checks the switch and the message before calling the matching Log level. When
 * formatting is on, the message is wrapped by formatMessage, which adds a timestamp and a block of
 * caller frames built by functionInfo from the current thread's stack.
 */
package br.com.calbetor.utils.android.devtools

import android.util.Log

import br.com.calbetor.utils.java.DateUtils
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.viewcontroller.ProjectMultidexApplicationAmbient

import java.util.Date

object LogsDroid {

    /**
     * Fixed in init for the object's lifetime, so a later change to the ambient's isLogOn has no
     * effect once LogsDroid is loaded.
     */
    private val LOG_ON: Boolean

    const val TAG_DB = "db_lib"
    const val TAG_CACHE = "cache_lib"
    const val TAG_HTTP = "http_lib"
    const val TAG_ERROR = "error_lib"
    const val TAG_INFO = "info_lib"
    const val TAG_DEBUG = "debug_lib"
    const val TAG_WARNING = "warning_lib"
    /**
     * Number of stack frames to print; with 5, functionInfo emits frames 8, 7, 6, 5 and 4, one per
     * line.
     */
    private var TRACE_STACK_LEVEL = 5

    init {
        val parent: ProjectMultidexApplicationAmbient = ProjectMultidexApplicationAmbient.getInstance()
        LOG_ON = parent.isLogOn
    }

    /**
     * Builds one "Class.method(...): line" entry per frame, with the package stripped from the
     * class name.
     */
    private val functionInfo: String
        get() {
            val result = StringBuilder()
            try {
                val currentThread = Thread.currentThread()
                val stackTrace = currentThread.stackTrace
                var auxStack = TRACE_STACK_LEVEL + 4 // Offset '+4' pula os frames iniciais da pilha
                // Pre-decrement walks from index TRACE_STACK_LEVEL+3 down to 4, so the frame
                // furthest from this getter comes first.
                while (--auxStack >= 4) {
                    val caller = stackTrace[auxStack]
                    var className = caller.className
                    val index = className.lastIndexOf(".") + 1
                    className = className.substring(index)
                    val method = caller.methodName + "(...)"
                    val line = caller.lineNumber
                    result.append(className).append(".").append(method).append(": ").append(line)
                    if (TRACE_STACK_LEVEL > 1)
                        result.append("\n")
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // With more than one frame every entry ended in a newline, so the last character is
            // cut off.
            return if (TRACE_STACK_LEVEL > 1)
                result.toString().substring(0, result.length - 1)
            else
                result.toString()
        }

    /**
     * Only the throwable's message is logged; a null throwable or a null message writes nothing.
     */
    fun error(throwable: Throwable?, format: Boolean = true) {
        if (throwable != null)
            throwable.message?.let { error(it, format) }
    }

    fun error(message: String?, format: Boolean = true) {
        error(TAG_ERROR, message, format)
    }

    /**
     * Each long overload logs only when LOG_ON is true and StringUtils.isNotEmpty accepts the
     * message; otherwise the call does nothing.
     */
    fun error(tag: String, message: String?, format: Boolean = true) {
        if (LOG_ON && StringUtils.isNotEmpty(message))
            Log.e(tag, if (format) message.formatMessage() else message)
    }

    fun debug(message: String?, format: Boolean = true) {
        debug(TAG_DEBUG, message, format)
    }

    fun debug(tag: String, message: String?, format: Boolean = true) {
        if (LOG_ON && StringUtils.isNotEmpty(message))
            Log.d(tag, if (format) message.formatMessage() else message)
    }

    fun http(message: String?, format: Boolean = true) {
        http(TAG_HTTP, message, format)
    }

    /**
     * http, cache and database log at debug level, the same as debug, and differ only by their
     * default tag.
     */
    fun http(tag: String, message: String?, format: Boolean = true) {
        if (LOG_ON && StringUtils.isNotEmpty(message))
            Log.d(tag, if (format) message.formatMessage() else message)
    }

    fun cache(message: String?, format: Boolean = true) {
        cache(TAG_CACHE, message, format)
    }

    fun cache(tag: String, message: String?, format: Boolean = true) {
        if (LOG_ON && StringUtils.isNotEmpty(message))
            Log.d(tag, if (format) message.formatMessage() else message)
    }

    fun database(message: String?, format: Boolean = true) {
        database(TAG_DB, message, format)
    }

    fun database(tag: String, message: String?, format: Boolean = true) {
        if (LOG_ON && StringUtils.isNotEmpty(message))
            Log.d(tag, if (format) message.formatMessage() else message)
    }

    fun info(message: String?, format: Boolean = true) {
        info(TAG_INFO, message, format)
    }

    fun info(tag: String, message: String?, format: Boolean = true) {
        if (LOG_ON && StringUtils.isNotEmpty(message))
            Log.i(tag, if (format) message.formatMessage() else message)
    }

    fun warning(message: String?, format: Boolean = true) {
        warning(TAG_WARNING, message, format)
    }

    fun warning(tag: String, message: String?, format: Boolean = true) {
        if (LOG_ON && StringUtils.isNotEmpty(message))
            Log.w(tag, if (format) message.formatMessage() else message)
    }

    /**
     * trimMargin strips everything up to each "|", giving a timestamp line, the stack block, the
     * message and a closing "_" line.
     */
    private fun String?.formatMessage(): String {
        return """${DateUtils.toString(Date(), "dd/MM/yyyy HH:mm:ss.SSS")}
        |
        | >>>>>> StackTrace >>>>>>
        |
        |$functionInfo
        |
        | >>>>>>> Content >>>>>>>>
        |
        |$this
        |_""".trimMargin()
    }
}
