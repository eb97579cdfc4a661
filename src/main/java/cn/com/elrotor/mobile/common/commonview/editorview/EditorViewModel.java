/*
 * Carries the editor block's data: two flags that select its title and target list, the topic id
 * for topic lists, and the items shown in the row or pager.
 */
package cn.com.elrotor.mobile.common.commonview.editorview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;

public class EditorViewModel extends BaseViewModel {

    public boolean topicRelated = false;
    public boolean pushNews = false;
    public ArrayList<BaseViewModel> items = new ArrayList<>();

    public String topicId;

    public EditorViewModel() {
    }

    public EditorViewModel(boolean isTopicRelatedNews,String huatiId) {
        topicRelated = true;
        topicId = huatiId;
    }
}
