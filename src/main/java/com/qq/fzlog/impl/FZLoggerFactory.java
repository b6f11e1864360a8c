package com.qq.fzlog.impl;

import com.qq.fzlog.api.IFZLoggerFactory;
import com.qq.fzlog.api.Logger;
import com.qq.fzlog.api.config.FZConfigManager;
import com.qq.fzlog.api.config.FZLogConfig;
import com.qq.fzlog.base.BaseLogger;

/**
 * Hands out a new BaseLogger per call, with the global config and the logger's own settings over it.
 */
public class FZLoggerFactory implements IFZLoggerFactory {

    @Override
    public Logger getLogger(String name) {
        return getLogger(name, null);
    }

    @Override
    public Logger getLogger(String name, FZLogConfig config) {
        return new BaseLogger(name, FZConfigManager.getInstance().copyConfig(config));
    }
}
