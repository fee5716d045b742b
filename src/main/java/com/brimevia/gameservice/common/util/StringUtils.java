/*
 * Null-tolerant string helpers: a blank test, number parsing with a fallback, and joining an
 * iterable or iterator with a separator.
 */
package com.brimevia.gameservice.common.util;

import java.util.Iterator;

/**
 * an util for string operation
 *
 */
public class StringUtils {

    //判断字符串是否为空
    public static boolean isEmpty(String s) {

        // Whitespace-only counts as empty: "  " is empty, while " a " is not.
        if (s == null)
            return true;
        if (s.trim().isEmpty())
            return true;
        return false;
    }

    //字符串转int
    public static int str2int(String str, int def) {

        if (str != null) {
            try {
                // Returns def on null or unparsable input, e.g. str2int("12a", -1) gives -1. Input
                // with spaces, like " 12", also fails, since parseInt does not trim.
                def = Integer.parseInt(str);
            } catch (NumberFormatException e) {
            }
        }
        return def;
    }

    //字符串转float
    public static float str2float(String str, float def) {

        if (str != null) {
            try {
                // Unlike str2int, leading and trailing whitespace is accepted, so " 1.5 " gives
                // 1.5.
                def = Float.parseFloat(str);
            } catch (NumberFormatException e) {
            }
        }
        return def;
    }

    //拼接字符串
    public static String join(final Iterable<?> list, final String separator) {

        return list == null ? null : join(list.iterator(), separator);
    }

    //拼接字符串
    public static String join(final Iterator<?> iter, final String separator) {

        // A null iterator gives null and no elements gives "". Null elements become empty text but
        // keep their separators, so [a, null, b] with "," gives "a,,b". A null separator joins
        // with nothing.
        if (iter == null) {
            return null;
        } else if (!iter.hasNext()) {
            return "";
        } else {
            // A single element is returned without a builder, and a null single element gives "".
            final Object first = iter.next();
            if (! iter.hasNext()) {
                return first == null ? "" : first.toString();
            } else {
                final StringBuilder buf = new StringBuilder(256);
                if (first != null) {
                    buf.append(first);
                }
                while(iter.hasNext()) {
                    if(separator != null) {
                        buf.append(separator);
                    }
                    final Object obj = iter.next();
                    if (obj != null) {
                        buf.append(obj);
                    }
                }
                return buf.toString();
            }
        }
    }
}
