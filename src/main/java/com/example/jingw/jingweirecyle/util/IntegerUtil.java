/*
 * Parses after trimming whitespace, so " 42 " gives 42; values past the int range, such as
 * "3000000000", also give 0.
 */
package com.example.jingw.jingweirecyle.util;

public class IntegerUtil {

    // null、空白或非数字时返回 0
    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
