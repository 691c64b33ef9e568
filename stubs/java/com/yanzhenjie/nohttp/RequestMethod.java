// Stand-in for NoHttp 1.1's RequestMethod: the HTTP methods a request can use.
package com.yanzhenjie.nohttp;

/**
 * Only GET and POST here; NoHttp's RequestMethod also has PUT, DELETE, HEAD and more.
 */
public enum RequestMethod {
    GET, POST;

    /**
     * Whether the request carries its parameters in a body rather than in the URL.
     */
    boolean allowBody() {
        return this != GET;
    }
}
