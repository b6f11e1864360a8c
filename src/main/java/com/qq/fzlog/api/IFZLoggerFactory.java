package com.qq.fzlog.api;

import com.qq.fzlog.api.config.FZLogConfig;

/**
 * Supplies loggers by name, either with the shared setup or with a config for one logger.
 */
public interface IFZLoggerFactory {

    /**
     * Looks up a logger by name alone, with no per-logger config.
     */
    public abstract Logger getLogger(String name);

    /**
     * 单独logger配置
     *
     * @param name   name of logger
     * @param config logger config
     * @return a logger matching the config
     */
    public abstract Logger getLogger(String name, FZLogConfig config);
}
