package com.qq.fzlog.api;

/**
 * 日志类型: LOCAL writes under fzlog.logpath, REMOTE sends to the log agent named by fzlog.locator.
 */
public enum LogType {
    LOCAL,
    REMOTE
}
