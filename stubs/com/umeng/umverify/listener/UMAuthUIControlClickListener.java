// Stand-in for Umeng one-tap sign-in's auth page click listener (com.umeng.umverify), a sign-in service.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
