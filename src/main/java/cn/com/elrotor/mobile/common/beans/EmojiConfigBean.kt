/*
 * Models the emoji configuration response: a nullable data block holds a has_emoji integer and a
 * list of packages. Each package has icon, name, package_id and a list of gif entries carrying
 * gif, small_pic and text. Package and gif entries are Serializable; DataBean is not.
 */
package cn.com.elrotor.mobile.common.beans

import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean

import java.io.Serializable

@NotProguard
class EmojiConfigBean : BaseBean() {
    var data: DataBean? = null

    @NotProguard
    class DataBean {
        var has_emoji = 0

        var animoji = ArrayList<EmojiListBean>()
    }

    @NotProguard
    class EmojiListBean: Serializable {


        var icon = ""

        /**
         * 表情名称
         */
        var name = ""

        var package_id = ""

        var gif_list = ArrayList<EmojiDataBean>()
    }

    @NotProguard
    class EmojiDataBean: Serializable {

        /**
         * 表情gif链接地址
         */
        var gif = ""

        var small_pic = ""

        var text = ""


    }
}
