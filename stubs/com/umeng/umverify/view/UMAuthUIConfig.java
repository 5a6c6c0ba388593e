// Stand-in for Umeng one-tap sign-in's auth page settings (com.umeng.umverify), a sign-in service
// that is not rebuilt: there is no auth page here, so the settings are taken and not shown.
package com.umeng.umverify.view;

/**
 * Every Builder setter discards its arguments, and create returns an empty config, so nothing set
 * here changes any login page, whereas the library applies these settings to its one-tap auth
 * page.
 */
public class UMAuthUIConfig {

    public static class Builder {
        public Builder setNavColor(int value0) {
            return this;
        }

        public Builder setNavTextColor(int value0) {
            return this;
        }

        public Builder setNavTextSize(int value0) {
            return this;
        }

        public Builder setNavText(String value0) {
            return this;
        }

        public Builder setNavReturnImgPath(String value0) {
            return this;
        }

        public Builder setNavReturnImgWidth(int value0) {
            return this;
        }

        public Builder setNavReturnImgHeight(int value0) {
            return this;
        }

        public Builder setWebNavTextColor(int value0) {
            return this;
        }

        public Builder setWebNavColor(int value0) {
            return this;
        }

        public Builder setWebNavTextSize(int value0) {
            return this;
        }

        public Builder setLogoImgPath(String value0) {
            return this;
        }

        public Builder setLogoHeight(int value0) {
            return this;
        }

        public Builder setLogoWidth(int value0) {
            return this;
        }

        public Builder setLogoOffsetY(int value0) {
            return this;
        }

        public Builder setNumFieldOffsetY(int value0) {
            return this;
        }

        public Builder setLogBtnHeight(int value0) {
            return this;
        }

        public Builder setLogBtnOffsetY(int value0) {
            return this;
        }

        public Builder setSwitchOffsetY(int value0) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean value0) {
            return this;
        }

        public Builder setSwitchAccText(String value0) {
            return this;
        }

        public Builder setSwitchAccTextSize(int value0) {
            return this;
        }

        public Builder setSwitchAccTextColor(int value0) {
            return this;
        }

        public Builder setAppPrivacyColor(int value0, int value1) {
            return this;
        }

        public Builder setSloganHidden(boolean value0) {
            return this;
        }

        public Builder setPrivacyState(boolean value0) {
            return this;
        }

        public Builder setCheckboxHidden(boolean value0) {
            return this;
        }

        public Builder setAppPrivacyOne(String value0, String value1) {
            return this;
        }

        public Builder setAppPrivacyTwo(String value0, String value1) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value0) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String value0) {
            return this;
        }

        public Builder setAuthPageActIn(String value0, String value1) {
            return this;
        }

        public Builder setAuthPageActOut(String value0, String value1) {
            return this;
        }

        public Builder setDialogHeight(int value0) {
            return this;
        }

        public Builder setDialogWidth(int value0) {
            return this;
        }

        public Builder setDialogAlpha(float value0) {
            return this;
        }

        public Builder setScreenOrientation(int value0) {
            return this;
        }

        /**
         * The returned config carries none of the values passed to the builder, so two configs
         * built with different settings cannot be told apart.
         */
        public UMAuthUIConfig create() {
            return new UMAuthUIConfig();
        }
    }
}
