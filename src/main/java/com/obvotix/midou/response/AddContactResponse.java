package com.obvotix.midou.response;

import com.obvotix.midou.base.BaseResponse;

/**
 * Reply to a sign-up: the contact card's text and the contact.
 */
public class AddContactResponse extends BaseResponse {
    /**
     * Filled by Gson from the reply's "data" object; it is null when the reply has none.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String text;
        private String contact;

        public String getText() {
            return text;
        }

        public String getContact() {
            return contact;
        }
    }
}
