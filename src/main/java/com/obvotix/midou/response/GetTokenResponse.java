package com.obvotix.midou.response;

import com.obvotix.midou.base.BaseResponse;

/**
 * Reply to the device registration: the device token and the user it was bound to.
 */
public class GetTokenResponse extends BaseResponse {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String token;
        private UserInfosDTO userInfos;

        public String getToken() {
            return token;
        }

        public UserInfosDTO getUserInfos() {
            return userInfos;
        }

        public static class UserInfosDTO {
            /**
             * A primitive: a reply without id leaves 0 here, so 0 cannot be told apart from a
             * missing user.
             */
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
