package cn.com.elrotor.mobile.common.rxbusevent;

// H5 调用 android 原生代码 修改字体
public class WordSizeEvent {
    /**
     * The size value comes from H5 and is not checked for range here.
     */
    public WordSizeEvent(int size) {
        this.size = size;
    }
    public int size;
}
