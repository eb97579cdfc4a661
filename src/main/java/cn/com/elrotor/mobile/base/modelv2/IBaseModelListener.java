/*
 * The varargs let non-paging calls pass no PagingResult, so read result[0] only for paging models.
 */
package cn.com.elrotor.mobile.base.modelv2;

/**
 * Receives an MvvmBaseModel's results; paging models add a PagingResult.
 */
public interface IBaseModelListener<T> {
    void onLoadFinish(MvvmBaseModel model, T data, PagingResult... result);

    void onLoadFail(MvvmBaseModel model, String prompt, PagingResult... result);
}
