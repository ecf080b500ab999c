/*
 * Three outcomes that a digit-entry check reports to its caller.
 */
package com.fensazo.wxsds.bean;

/**
 * The outcome of a digit entry: the code matched, it did not, or more digits are needed.
 */
public enum InputResult {
    SUCCESS, ERROR, CONTINUE
}
