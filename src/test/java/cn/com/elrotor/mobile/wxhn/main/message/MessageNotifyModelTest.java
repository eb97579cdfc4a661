package cn.com.elrotor.mobile.wxhn.main.message;

import static cn.com.elrotor.loginutil.AccountTestSupport.register;
import static cn.com.elrotor.loginutil.AccountTestSupport.submitComplaint;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.elrotor.loginutil.AccountTestSupport;
import cn.com.elrotor.mobile.common.basicdata.message.UnReadNumInstance;
import cn.com.elrotor.mobile.wxhn.main.bean.MessageDialogInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The message dialog's fetch (A13) leaves the messages unread: the badge still counts them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageNotifyModelTest {

    @Test
    public void fetchingTheDialogLeavesTheMessagesUnread() throws Exception {
        register("13900000032", "abcdef");
        // filing a complaint leaves the user a message
        assertTrue(submitComplaint("井盖松动", "人行道上的井盖踩上去会晃动。").startsWith("ok:"));
        AccountTestSupport.Answer<MessageDialogInfo> dialog = new AccountTestSupport.Answer<>();
        new MessageNotifyModel().getMessageDialogInfo(dialog);
        assertTrue(waitUntil(() -> dialog.value != null));
        assertEquals(1, dialog.value.getData().size());

        UnReadNumInstance.getInstance().load();
        assertTrue(waitUntil(() -> Integer.valueOf(1).equals(UnReadNumInstance.getInstance().messageUnreadNum.getValue())));
    }
}
