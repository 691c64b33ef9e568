// Stand-in for NoHttp 1.1's error.ServerError: the server answered with an HTTP error status.
package com.yanzhenjie.nohttp.error;

public class ServerError extends Exception {

    public ServerError(String message) {
        super(message);
    }
}
