package cn.com.elrotor.mobile.common.router.newslist;

/**
 * Kinds of news list, each with a fixed integer code returned by getValue. The codes have gaps (3,
 * 6, 7, 11, 14), so ordinal() cannot stand in for them.
 */
public enum NewsListType {
    News(0),
    XiangZheng(1),//法制
    ShouChang(2),
    PushList(4),
    HuaTi(5),
    ZhuanTi(8),
    EditorNewsUpdate(9),
    XiangxiangLeaderNews(10), //象象，新闻数据，来自领导文章类别的新闻
    Ai_Refresh(12), //智能刷新
    NewChannelNews(13), //新频道新闻更新
    EDITOR_LIST(15); //编辑推荐列表


    private final int value;

    private NewsListType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }


}
