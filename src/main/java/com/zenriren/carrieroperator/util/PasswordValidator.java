package com.zenriren.carrieroperator.util;

import java.util.regex.Pattern;

/**
 * 密码格式校验
 */
public class PasswordValidator {

    /**
     * 6-18 letters or digits. The same rule serves the login password (fields cut at 18) and the
     * pay password (fields cut at 6, entered as digits on the pay keyboard).
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,18}$");

    public static boolean isValid(String password) {
        // Null is invalid. The pattern is anchored and ASCII-only: "abc12" fails (5 characters),
        // "abc123" passes, and non-ASCII letters fail.
        return password != null && PASSWORD.matcher(password).matches();
    }
}
