package com.obvotix.midou.response;

import com.obvotix.midou.base.BaseResponse;

/**
 * Reply to the one-tap login: the phone that the sign-in token stands for.
 */
public class YouMengResponse extends BaseResponse {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Null when the reply carries no phone; callers must check it before logging in.
         */
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
