/*
 * Generates random UUIDs as strings in the standard hyphenated 36-character form.
 */
package com.privera.kingergarten.framework.utils;

import java.util.UUID;

public class UuidUtils {
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static String getUUID() {
        return randomUuid();
    }
}
