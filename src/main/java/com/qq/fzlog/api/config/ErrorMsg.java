/*
 * Holds the message text for a configuration load error.
 */
package com.qq.fzlog.api.config;

public class ErrorMsg {
    public static final String LOAD_CONFIG_ERR="load config err";
}
