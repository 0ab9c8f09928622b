/*
 * Callbacks BaseModel invokes for load start, failure and a finished result.
 */
package com.fennedex.base.model;

public interface IModelListener<T> extends IBaseModelListener {

    void onLoadStart(BaseModel model);

    void onLoadFail(BaseModel model, String errorMsg);

    void onLoadFinish(BaseModel model, T data);
}
