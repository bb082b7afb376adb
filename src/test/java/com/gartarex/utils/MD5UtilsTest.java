package com.gartarex.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The password hash that login and the new-password screen send rests on this digest. */
public class MD5UtilsTest {

    @Test
    public void hexDigestKeepsLeadingZerosAndHighBytes() {
        // "" has a 0x00 byte and several bytes over 0x7f in its digest
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.getInstance().toMD5(""));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.getInstance().toMD5("123456"));
    }
}
