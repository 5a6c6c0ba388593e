/*
 * Shows collected jobs, MyCollectResponse.DataDTO items, in the shared job row, passing the list
 * straight through.
 */
package com.obvotix.midou.adapter;

import android.content.Context;

import com.obvotix.midou.response.MyCollectResponse;

import java.util.List;

/**
 * The collected jobs., as job rows.
 */
public class MyCollectAdapter extends FirstPageClassAdapter {

    public MyCollectAdapter(Context context, List<MyCollectResponse.DataDTO> data) {
        super(context, data);
    }
}
