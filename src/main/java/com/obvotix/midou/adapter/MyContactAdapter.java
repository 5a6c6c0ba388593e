package com.obvotix.midou.adapter;

import android.content.Context;

import com.obvotix.midou.response.MyContactResponse;

import java.util.List;

/**
 * The jobs signed up for., as job rows.
 */
public class MyContactAdapter extends FirstPageClassAdapter {

    public MyContactAdapter(Context context, List<MyContactResponse.DataDTO> data) {
        // Signed-up jobs are JobDTOs, so they are drawn as ordinary job rows.
        super(context, data);
    }
}
