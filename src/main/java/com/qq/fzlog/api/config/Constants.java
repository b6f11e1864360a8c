/*
 * A class that declares no fields or methods.
 */
package com.qq.fzlog.api.config;

public class Constants {
}
