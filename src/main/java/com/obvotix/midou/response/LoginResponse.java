/*
 * Gson target for the SMS login reply. data pairs the token with the user's profile in info. Both
 * are null when the reply has no data key. All profile fields are strings, including age, so
 * anything numeric done with age needs parsing and a check for bad input.
 */
package com.obvotix.midou.response;

import com.obvotix.midou.base.BaseResponse;

/**
 * Reply to the SMS login: the profile and the login token.
 */
public class LoginResponse extends BaseResponse {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private InfoDTO info;
        /**
         * The token sits beside info rather than inside it, so reading the profile and the token
         * are separate null checks.
         */
        private String token;

        public InfoDTO getInfo() {
            return info;
        }

        public String getToken() {
            return token;
        }

        public static class InfoDTO {
            private String name;
            private String phone;
            private String sex;
            private String introduce;
            private String school;
            /**
             * Kept as text, so an empty or non-numeric age still parses and is not rejected here.
             */
            private String age;
            private String image;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getSex() {
                return sex;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getSchool() {
                return school;
            }

            public String getAge() {
                return age;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
