// Stand-in for NoHttp 1.1's error.TimeoutError: connecting or reading timed out.
package com.yanzhenjie.nohttp.error;

public class TimeoutError extends Exception {

    public TimeoutError(String message) {
        super(message);
    }
}
