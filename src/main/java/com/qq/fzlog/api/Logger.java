/*
 * Defines the logging contract: each logger reports its name and level and offers debug, info,
 * warn, error and fatal calls, each taking a plain message, a message with a throwable, or a
 * message with varargs arguments.
 */
package com.qq.fzlog.api;

/**
 * <p>
 * Logger interface
 */
public interface Logger {
    String getName();

    Level getLevel();

    void debug(String msg);

    void debug(String msg, Throwable t);

    void debug(String msg, Object... args);

    void info(String msg);

    void info(String msg, Throwable t);

    void info(String msg, Object... args);

    void warn(String msg);

    void warn(String msg, Throwable t);

    void warn(String msg, Object... args);

    void error(String msg);

    void error(String msg, Throwable t);

    void error(String msg, Object... args);

    void fatal(String msg);

    void fatal(String msg, Throwable t);

    void fatal(String msg, Object... args);

    /**
     * Deprecated call that takes the level as an argument instead of choosing it by method name.
     */
    @Deprecated
    void log(Level level, String msg, Throwable t);
}
