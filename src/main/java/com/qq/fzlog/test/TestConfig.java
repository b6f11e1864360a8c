/*
 * Declares an empty public class with no fields or methods.
 */
package com.qq.fzlog.test;

public class TestConfig {}
