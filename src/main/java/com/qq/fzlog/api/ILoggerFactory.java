/*
 * Contract for a factory that returns a Logger by name.
 */
package com.qq.fzlog.api;

public interface ILoggerFactory {
    public abstract Logger getLogger(String name);
}
