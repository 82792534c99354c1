/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: string formatting. Draws nothing. */
package org.cocos2d.utils;

import java.util.Locale;

public final class CCFormatter {
    private CCFormatter() {
    }

    /** String.format with ASCII digits whatever the default locale (frame names such as "fish30001.png" depend on it). */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
