package cn.com.elrotor.mobile.common.utils;

/**
 * <p/>
 * 功能说明：辅助工具类
 * 检测数据格式的有效性
 */
public final class MathUtil {


    /**
     * 功能说明：禁止实例化
     */
    private MathUtil() {};

    /**
     * 功能说明: 判断是否是整数
     * @param data
     * @return
     */
    public static boolean isInteger(String data) {
        // True only for text that parses as a 32-bit int: "123" and "-5" pass; "1.0", "2147483648"
        // and null fail.
        try {
            Integer.valueOf(data);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


}
