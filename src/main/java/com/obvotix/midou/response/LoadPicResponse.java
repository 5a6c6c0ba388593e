package com.obvotix.midou.response;

import com.obvotix.midou.base.BaseResponse;

/**
 * Reply to a picture upload: where the picture is now served.
 */
public class LoadPicResponse extends BaseResponse {
    /**
     * Read from the top level of the reply, not from a data object.
     */
    private String path;

    public String getPath() {
        return path;
    }
}
