/*
 * Gson target for a job's detail reply. Its data holds the job itself in info, with the company
 * nested inside it as info2. It also holds a sign-up summary in userbm and a list of other jobs in
 * love. InfoDTO and LoveDTO both extend JobDTO, so they carry id, title, money, money_type and
 * province on top of their own fields.
 */
package com.obvotix.midou.response;

import com.obvotix.midou.base.BaseResponse;

import java.util.List;

/**
 * A job's detail: the job with its company (info, info2), its sign-ups (userbm) and the
 * recommended jobs (love).
 */
public class DetailResponse extends BaseResponse {
    /**
     * Null when the reply has no data key, so callers must check it before reading any nested
     * part.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private InfoDTO info;
        private UserbmDTO userbm;
        /**
         * Gson leaves this null, not empty, when the key is missing, so check it before iterating.
         */
        private List<LoveDTO> love;

        public InfoDTO getInfo() {
            return info;
        }

        public UserbmDTO getUserbm() {
            return userbm;
        }

        public List<LoveDTO> getLove() {
            return love;
        }

        public static class InfoDTO extends JobDTO {
            private String sc;
            private String hxlxfs;
            private String content;
            private String sex;
            private String contact_type;
            private String contact;
            private String qrcode;
            /**
             * The company is nested inside info rather than placed beside it in data.
             */
            private Info2DTO info2;

            public String getSc() {
                return sc;
            }

            public String getHxlxfs() {
                return hxlxfs;
            }

            public String getContent() {
                return content;
            }

            public String getSex() {
                return sex;
            }

            public String getContact_type() {
                return contact_type;
            }

            public String getContact() {
                return contact;
            }

            public String getQrcode() {
                return qrcode;
            }

            public Info2DTO getInfo2() {
                return info2;
            }

            public static class Info2DTO {
                private String img;
                private String gsname;
                private String name;

                public String getImg() {
                    return img;
                }

                public String getGsname() {
                    return gsname;
                }

                public String getName() {
                    return name;
                }
            }
        }

        public static class UserbmDTO {
            /**
             * Gson reads counts from its own key, apart from the image list, so it need not equal
             * the list's size.
             */
            private int counts;
            private List<ImageDTO> image;

            public int getCounts() {
                return counts;
            }

            public List<ImageDTO> getImage() {
                return image;
            }

            /**
             * Each element wraps a single string under the key image.
             */
            public static class ImageDTO {
                private String image;

                public String getImage() {
                    return image;
                }
            }
        }

        /**
         * Adds nothing to JobDTO, but gives the love list its own element type.
         */
        public static class LoveDTO extends JobDTO {
        }
    }
}
