package com.qq.fzlog.impl;

import com.qq.fzlog.api.IFZLoggerFactory;
import com.qq.fzlog.api.LoggerFactory;
import com.qq.fzlog.api.config.FZLogConfig;

/**
 * The binding LoggerFactory looks for on the class path. Creating it makes the one logger factory
 * and registers it with LoggerFactory.init, which refuses a second implementation.
 */
public class StaticLoggerBinder {
    private static final StaticLoggerBinder SINGLETON = new StaticLoggerBinder();

    private final IFZLoggerFactory loggerFactory;

    private StaticLoggerBinder() {
        loggerFactory = new FZLoggerFactory();
        LoggerFactory.init(loggerFactory);
    }

    public static StaticLoggerBinder getSingleton() {
        return SINGLETON;
    }

    /**
     * The same factory for every config; the config reaches the logger through
     * getLogger(name, config).
     */
    public IFZLoggerFactory getLoggerFactory(FZLogConfig config) {
        return loggerFactory;
    }

    public String getLoggerFactoryClassStr() {
        return loggerFactory.getClass().getName();
    }
}
