/*
 * A LiveData that holds Resource wrappers, with helpers that post loading, success and error
 * states; postValue may be called from any thread, and observers get only the latest of several
 * quick posts.
 */
package com.dalsavia.archeryleague.main.livedata;

import androidx.lifecycle.MediatorLiveData;

public class ResourceLiveData<T> extends MediatorLiveData<Resource<T>> {

    public void postLoading(){
        postValue(new Resource().loading());
    }

    public void postSuccess(T object){
        postValue(new Resource<T>().success(object));
    }

    public void postError(String error){
        postValue(new Resource().error(error));
    }

}
