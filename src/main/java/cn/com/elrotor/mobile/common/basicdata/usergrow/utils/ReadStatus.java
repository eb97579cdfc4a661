/*
 * Three read-progress states with int codes: -1 on entering, 0 when data returns, 1 once points
 * are submitted.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.utils;

public enum ReadStatus {
    DEFAULT(-1),//没有任何操作 即 进入界面
    DATA_RETURNED(0),//数据已经返回
    POINTS_SUBMITTED(1);//积分已经提交
    private final int code;
    ReadStatus (int type){
        this.code = type;
    }
    public int getCode(){
        return code;
    }
}
