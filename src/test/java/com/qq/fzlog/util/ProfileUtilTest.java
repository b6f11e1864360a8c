/*
 * Checks that byte counts print in kb, mb and gb: 1536 bytes shows as 1.5kb, and a whole value
 * drops its fraction, as 1gb.
 */
package com.qq.fzlog.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ProfileUtilTest {

    @Test
    void sizesAreShownInTheirUnit() {
        assertEquals("1.5kb", ProfileUtil.toKB(1536));
        assertEquals("0.5mb", ProfileUtil.toMB(512 * 1024));
        assertEquals("1gb", ProfileUtil.toGB(1024 * 1024 * 1024));
    }
}
