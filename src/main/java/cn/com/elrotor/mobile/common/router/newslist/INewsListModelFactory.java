package cn.com.elrotor.mobile.common.router.newslist;

/**
 * A model that loads the items of a news list, as made by INewsListFragmentService.
 */
public interface INewsListModelFactory {
}
