/*
 * Loads paged complaint search results for a keyword and turns them into list items. searchKeyword
 * stores the keyword and calls refresh. load requests one page for that keyword with the current
 * page number. onSuccess marks the keyword in each complaint's title and content, converts each
 * complaint into a view model and passes the list to listeners. lastId is cleared when a refresh
 * starts and set again from the first page's response.
 */
package cn.com.elrotor.mobile.xiangwen.search;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.common.router.search.SearchKeywordUtil;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenHomeBean;
import cn.com.elrotor.mobile.xiangwen.complaint.bean.Complaint;
import cn.com.elrotor.mobile.xiangwen.utils.CommonViewModelConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：湘问搜索结果列表的Model
 */
public class XiangWenSearchModel extends MvvmBaseModel<XiangWenHomeBean, List<BaseViewModel>> {
	private String keyword;
	private String lastId = null;

	public XiangWenSearchModel() {
		super(true, null,null, new int[]{1});
	}

	@Override
	public void onSuccess(XiangWenHomeBean body, boolean isFromCache) {
		List<BaseViewModel> baseViewModels = new ArrayList<>();
		if (body!=null && body.data!= null) {
			// Complaints are edited in place: title and content are replaced by their highlighted
			// form before conversion, so the bean no longer holds the raw text afterwards.
			if (body.data.complaints != null && body.data.complaints.size() > 0) {
				for (Complaint complaint : body.data.complaints) {
					complaint.title = SearchKeywordUtil.highlightKeyword(keyword,complaint.title);
					complaint.content = SearchKeywordUtil.highlightKeyword(keyword,complaint.content);
					baseViewModels.add(CommonViewModelConvertUtils.convertComplaint(complaint));
				}
			}
		}

		// 刷新第一页数据时，记录下 lastId
		if (isRefresh() && body != null && body.data!= null) {
			this.lastId = body.data.lastId;
		}
		// Listeners are notified even when body or its data is null; in that case they receive an
		// empty list.
		notifyResultToListeners(body, baseViewModels, isFromCache);
	}
	public void searchKeyword(String keyword){
        // The keyword must be stored before refresh, because load reads this field when it builds
        // the request.
        this.keyword = keyword;
		refresh();
	}

	@Override
	public void load() {
		// On refresh the recorded lastId is dropped first, and onSuccess sets it again from the
		// new first page.
		if (isRefresh()) {
			this.lastId = null;
		}
		// The page number is sent as a decimal string next to the keyword, and this model is
		// passed to BaseObserver for both of its parameters.
		TsApi.getService(XiangWenApiInterface.class)
				.searchComplaints(keyword,String.valueOf(pageNumber))
				.subscribe(new BaseObserver<>(this, this));
	}

	@Override
	public void onFailure(ResponseThrowable responseThrowable) {
		// Only the throwable's message is passed on to loadFail.
		loadFail(responseThrowable.getMessage());
	}
}
