package com.obvotix.midou.response;

import com.obvotix.midou.base.BaseResponse;

import java.util.List;

/**
 * The jobs that the user signed up for.
 */
public class MyContactResponse extends BaseResponse {
    /**
     * The list sits directly under "data"; an absent key leaves null.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO extends JobDTO {
    }
}
