/*
 * Single-method callback that delivers one result of type T.
 */
package com.iot.potelectric.reponsitory.api;

public interface DataCallback<T>{
    void fun(T data);
}
