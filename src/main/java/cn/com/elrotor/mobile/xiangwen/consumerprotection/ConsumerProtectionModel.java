/*
 * Fetches the list of consumer-protection categories that drive the activity's tabs and forwards
 * it to the MVVM base model. load issues the network request, and BaseObserver routes the reply to
 * onSuccess or onFailure. onSuccess hands the whole bean plus its inner data list to the base
 * class for delivery to listeners, while onFailure hands over only the error message. A fixed JSON
 * sample of fifteen categories goes to the base constructor along with a key string.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection;

import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.xiangwen.api.CustomerProtectionTypeBean;
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface;

import java.util.List;

public class ConsumerProtectionModel extends MvvmBaseModel<CustomerProtectionTypeBean, List<CustomerProtectionTypeBean.Datum>> {
    /**
     * Follows the statecode, message and data layout, where data holds fifteen id and name pairs.
     * The ids are not sorted (29 sits fifth), so code reading this must not assume an id matches
     * its position.
     */
    private static final String sampleJson = "{\n" +
            "    \"statecode\": 1,\n" +
            "    \"message\": \"SUCCESS\",\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"id\": 1,\n" +
            "            \"name\": \"网络购物\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 2,\n" +
            "            \"name\": \"快递物流\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 3,\n" +
            "            \"name\": \"网贷金融\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 4,\n" +
            "            \"name\": \"教育培训\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 29,\n" +
            "            \"name\": \"线下消费\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 5,\n" +
            "            \"name\": \"旅游\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 7,\n" +
            "            \"name\": \"通信\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 6,\n" +
            "            \"name\": \"交通出行\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 9,\n" +
            "            \"name\": \"汽车\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 11,\n" +
            "            \"name\": \"医疗卫生\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 12,\n" +
            "            \"name\": \"预付消费\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 8,\n" +
            "            \"name\": \"房产\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 13,\n" +
            "            \"name\": \"网络服务\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 10,\n" +
            "            \"name\": \"婚恋交友\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 14,\n" +
            "            \"name\": \"其他\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
    public ConsumerProtectionModel() {
        // Passes false, the key "customer_protection_type" and sampleJson to the base model. This
        // is the only place sampleJson is read, so any use of it happens in the base class.
        super(false, "customer_protection_type", sampleJson);
    }

    @Override
    public void load() {
        // The first argument is the fixed string "4". The token is read from saved user info on
        // every call, so a newly stored token is picked up on the next load.
        TsApi.getService(XiangWenApiInterface.class)
                .getCustomerProtectionType("4", SharedPreferencesTools.getUserInfo("oauth_token"))
                .subscribe(new BaseObserver<>(this, this));
    }

    @Override
    public void onSuccess(CustomerProtectionTypeBean data, boolean isLoadCache) {
        // Listeners receive the raw bean and its data list, and isLoadCache is passed through
        // unchanged.
        notifyResultToListeners(data, data.data, isLoadCache);
    }

    @Override
    public void onFailure(ResponseThrowable responseThrowable) {
        // Only the message text of the failure reaches loadFail.
        loadFail(responseThrowable.getMessage());
    }
}
