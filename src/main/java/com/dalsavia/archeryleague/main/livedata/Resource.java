/*
 * Mutable status holder for LiveData values. Each of loading, success and error sets all three
 * fields, clearing the ones that do not apply, and returns this for chaining; before any of them
 * is called, status is null.
 */
package com.dalsavia.archeryleague.main.livedata;

public class Resource<T> {

    public enum DataStatus {
        SUCCESS, ERROR, LOADING
    }

    private DataStatus status;
    private T data;
    private String message;

    public Resource<T> loading() {
        this.status = DataStatus.LOADING;
        this.data = null;
        this.message = null;
        return this;
    }

    public Resource<T> success(T data) {
        this.status = DataStatus.SUCCESS;
        this.data = data;
        this.message = null;
        return this;
    }

    public Resource<T> error(String message) {
        this.status = DataStatus.ERROR;
        this.data = null;
        this.message = message;
        return this;
    }

    public DataStatus getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
