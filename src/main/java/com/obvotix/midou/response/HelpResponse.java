/*
 * Gson target for the app-wide config reply. Its data carries four lists: the carousel classes,
 * all classes, the companies and the find topics. It also carries loose strings that the screens
 * read by key. Every field is filled by Gson from the JSON key of the same name, except classX. A
 * key missing from the reply leaves its field null, or 0 for the int fields.
 */
package com.obvotix.midou.response;

import com.google.gson.annotations.SerializedName;
import com.obvotix.midou.base.BaseResponse;

import java.util.List;

/**
 * The app's config list: the carousel classes (lbClass), all classes, the companies (userInfos),
 * the find topics (fx), the help-center links and the texts and pages the screens show.
 */
public class HelpResponse extends BaseResponse {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<LbClassDTO> lbClass;
        /**
         * class is a reserved word in Java, so the JSON key class is mapped onto classX, and the
         * annotation must stay when the field is renamed.
         */
        @SerializedName("class")
        private List<ClassDTO> classX;
        private List<UserInfosDTO> userInfos;
        private List<FxDTO> fx;
        /**
         * These plain strings are matched by their exact key names. Renaming any of them without a
         * SerializedName annotation silently leaves it null.
         */
        private String xszn;
        private String zjgl;
        private String xrw;
        private String cmgl;
        private String hdgl;
        private String wqgl;
        private String share_img;
        private String help_wdbz;
        /**
         * is_sh_msg is kept as a string, not a boolean, so comparisons against it must be string
         * comparisons.
         */
        private String is_sh_msg;
        private String share_title;

        public List<LbClassDTO> getLbClass() {
            return lbClass;
        }

        public List<ClassDTO> getClassX() {
            return classX;
        }

        public List<UserInfosDTO> getUserInfos() {
            return userInfos;
        }

        public List<FxDTO> getFx() {
            return fx;
        }

        public String getXszn() {
            return xszn;
        }

        public String getZjgl() {
            return zjgl;
        }

        public String getXrw() {
            return xrw;
        }

        public String getCmgl() {
            return cmgl;
        }

        public String getHdgl() {
            return hdgl;
        }

        public String getWqgl() {
            return wqgl;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getHelp_wdbz() {
            return help_wdbz;
        }

        public String getIs_sh_msg() {
            return is_sh_msg;
        }

        public String getShare_title() {
            return share_title;
        }

        /**
         * The ids are strings. Matching a carousel entry against a ClassDTO must compare them with
         * equals, not ==.
         */
        public static class LbClassDTO {
            private String id;
            private String title;
            private String img;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * A class; the carousel's classes (LbClassDTO) are some of these, under the same ids.
         */
        public static class ClassDTO extends LbClassDTO {
            /**
             * ClassDTO inherits id, title and img, so a ClassDTO can be passed wherever an
             * LbClassDTO is expected.
             */
            private String logo;

            public String getLogo() {
                return logo;
            }
        }

        public static class UserInfosDTO {
            private String id;
            private String name;
            private String img;
            private String bjimg;
            /**
             * The int fields default to 0 when their key is absent. A value that is not numeric
             * makes Gson fail the whole parse.
             */
            private int num;
            private int select;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getBjimg() {
                return bjimg;
            }

            public int getNum() {
                return num;
            }

            public int getSelect() {
                return select;
            }
        }

        public static class FxDTO {
            private String id;
            private String title;
            private String content;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
