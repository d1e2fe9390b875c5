package com.zenlevo.mercury.rtc;

public class IntConverter {
    // Reads the int's bits as an unsigned 32-bit value.
    public static long getUInt(int i) {
        // The int widens with sign extension, and the mask keeps the low 32 bits. For example, -1
        // becomes 4294967295.
        return i & 4294967295L;
    }
}
