package com.iot.potelectric.reponsitory.model.res;

/**
 * A reply whose payload sits under "data": {code, msg, data}.
 */
public class ResBase<T> extends ResDataBase {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
