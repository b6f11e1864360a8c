package com.qq.fzlog.api;

/**
 * 日志级别, lowest first: a logger writes a message whose level is not below its own.
 */
public enum Level {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    FATAL
}
