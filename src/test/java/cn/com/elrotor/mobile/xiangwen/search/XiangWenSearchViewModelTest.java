package cn.com.elrotor.mobile.xiangwen.search;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Complaint search (E12): the reviewed complaints holding the word.
 */
@RunWith(RobolectricTestRunner.class)
public class XiangWenSearchViewModelTest {
    @Test
    public void findsTheComplaintsWithTheWord() throws Exception {
        XiangWenSearchViewModel viewModel = new XiangWenSearchViewModel();
        viewModel.search("遮雨棚");
        assertTrue(waitUntil(() -> !viewModel.dataList.getValue().isEmpty()));
        List<String> titles = viewModel.dataList.getValue().stream().filter(v -> v instanceof ComplaintViewModel)
                .map(v -> ((ComplaintViewModel) v).content.toString()).collect(Collectors.toList());
        assertEquals(List.of("公交站台缺少遮雨棚"), titles);
    }
}
