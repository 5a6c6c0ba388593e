/*
 * Gson target where the job list sits two levels down, data.data. Callers read getData().getData()
 * and must check both levels for null.
 */
package com.obvotix.midou.response;

import com.obvotix.midou.base.BaseResponse;

import java.util.List;

/**
 * One page of a job list.
 */
public class TaskResponse extends BaseResponse {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<DataDTO2> data;

        public List<DataDTO2> getData() {
            return data;
        }

        public static class DataDTO2 extends JobDTO {
        }
    }
}
