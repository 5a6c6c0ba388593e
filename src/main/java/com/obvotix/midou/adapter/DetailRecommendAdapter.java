package com.obvotix.midou.adapter;

import android.content.Context;

import com.obvotix.midou.response.DetailResponse;

import java.util.List;

/**
 * The detail page's recommended jobs., as job rows.
 */
public class DetailRecommendAdapter extends FirstPageClassAdapter {

    /**
     * LoveDTO is a JobDTO, so each recommendation is drawn as a job row.
     */
    public DetailRecommendAdapter(Context context, List<DetailResponse.DataDTO.LoveDTO> data) {
        super(context, data);
    }
}
