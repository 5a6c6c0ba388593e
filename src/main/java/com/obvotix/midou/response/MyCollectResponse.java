/*
 * Gson target whose data is a bare JSON array of jobs. Each element adds nothing to JobDTO.
 */
package com.obvotix.midou.response;

import com.obvotix.midou.base.BaseResponse;

import java.util.List;

/**
 * The jobs that the user collected.
 */
public class MyCollectResponse extends BaseResponse {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO extends JobDTO {
    }
}
