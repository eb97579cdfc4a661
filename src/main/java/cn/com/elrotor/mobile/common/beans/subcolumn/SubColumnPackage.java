/*
 * Holds a response carrying a list of SubColumn rows, which Gson fills from the JSON key "data".
 */
package cn.com.elrotor.mobile.common.beans.subcolumn;

import cn.com.elrotor.mobile.common.db.tables.SubColumn;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@NotProguard
public class SubColumnPackage extends BaseBean {

    /**
     * 栏目包中的数据集合
     */
    @SerializedName("data")
    public List<SubColumn> datas;

    public SubColumnPackage(BaseBean basebean) {
        // Copies only the three status fields; datas stays null until it is assigned.
        super(basebean.statecode, basebean.ErrorID, basebean.message);
    }
}
