/*
 * Shared response codes, 200 for success and 401 for unauthenticated, plus numeric date-range
 * types for requests.
 */
package com.iot.potelectric.reponsitory.api;

public interface APICode {
    //操作code
    int SUCCESS = 200;
    int NOT_AUTHENTICATION = 401;


    /**
     * dateType：0-无日期限制，1-按天，2-按周，3-按月
     */
    Long DATE_TYPE_NO = 0L;
    Long DATE_TYPE_DAY = 1L;
    Long DATE_TYPE_WEEK = 2L;
    Long DATE_TYPE_MONTH = 3L;


}
