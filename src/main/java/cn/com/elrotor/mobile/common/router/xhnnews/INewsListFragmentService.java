/*
 * An ARouter IProvider contract that other modules look up to get news-list screens and their
 * parts. Most methods return a Fragment built from a URL prefix plus a varying mix of title, class
 * name, starting page and share settings. The Full variants take the whole set at once.
 */
package cn.com.elrotor.mobile.common.router.xhnnews;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

// 新闻列表服务接口
public interface INewsListFragmentService extends IProvider {

    // 创建Fragment

    Fragment createNewsFragment(String urlPrefix);

    Fragment createNewsFragmentByChannel(String title, int parentId, String backgroundImage, String ID, int type);

    Fragment createNewsFragmentForClass(String urlPrefix, String forNewsClass, String forNewsId);
    
    Fragment createNewsFragmentWithPage(String urlPrefix,String shareUrl, String shareImage, int defaultPage);
    
    Fragment createNewsFragmentWithCategory(String urlPrefix, String title, String classname, int defaultPage,String shareUrl);

    /**
     * The booleans are positional and easy to swap, so keep the argument order exactly as declared
     * when calling.
     */
    Fragment createNewsFragmentFull(String urlPrefix,String title,String classname,int defaultPage,String shareContent,boolean canGoBackHistory,boolean flag,int shareThumd,boolean addBackHmoeFlag,String leftHomeImageUrl,String shareImage);

    Fragment createNewsFragmentWithTitle(String urlPrefix, String classname ,String title,String shareUrl);
    
    /**
     * Meant to display items that toViewModels produces.
     */
    RecyclerView.Adapter createNewsAdapter(List<BaseViewModel> originList);
    
    Fragment createDefaultFragment();
    
    Fragment createSubNewsFragment(String urlPrefix,String title, String shareUrl);
    
    Fragment createSubNewsFragmentFull(String urlPrefix,String title,String classname,int defaultPage,String shareContent,boolean canGoBackHistory,boolean flag,int shareThumd,boolean addBackHmoeFlag,String leftHomeImageUrl,String shareImage);
    
    /**
     * Converts stored News_list rows into the BaseViewModel items that createNewsAdapter displays.
     */
    List<BaseViewModel> toViewModels(List<News_list> newsLists);

}
