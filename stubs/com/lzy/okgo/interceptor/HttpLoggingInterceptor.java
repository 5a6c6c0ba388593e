// Stand-in for OkGo's HttpLoggingInterceptor (com.lzy.okgo), which no registry serves: logs each
// request and its reply through java.util.logging, bodies included at level BODY.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // HEADERS logs the same single line as BASIC here, and BODY adds only the reply body,
        // while the library also prints headers and the request body.
        if (printLevel != Level.NONE) {
            String line = chain.request().method() + " " + chain.request().url() + " -> " + response.code();
            if (printLevel == Level.BODY) {
                line += " " + response.peekBody(64 * 1024).string();
            }
            logger.log(colorLevel, line);
        }
        return response;
    }
}
