/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.qq.fzlog.exception;

public class ConfigException extends java.lang.RuntimeException {
    public ConfigException(String message) {
        super(message);
    }
}
