/*
 * Shows CommentDialog on a plain Activity through the framework FragmentManager and types a draft
 * into its box. It then dismisses the dialog and reads the draft back from the "content" key of
 * the "commentContent" preferences. Finally a new dialog is shown and must open with that draft
 * already in its box.
 */
package cn.com.elrotor.mobile.common.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.utils.ICommentCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The comment box keeps an unsent draft in the "commentContent" preferences and shows it again.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentDialogTest {

    private static CommentDialog show(Activity activity) {
        // The callback's dismiss does nothing; newInstance only needs an instance.
        CommentDialog dialog = CommentDialog.newInstance(new ICommentCallback() {
            @Override
            public void dismiss() {
            }
        });
        dialog.show(activity.getFragmentManager(), "commentDialog");
        // executePendingTransactions makes the show take effect at once, so getDialog() already
        // returns the dialog when the caller reads it.
        activity.getFragmentManager().executePendingTransactions();
        return dialog;
    }

    @Test
    public void anUnsentDraftComesBack() {
        try (ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup()) {
            CommentDialog dialog = show(c.get());
            ((EditText) dialog.getDialog().findViewById(R.id.edit_content)).setText("还没写完的评论");
            dialog.dismiss();
            // The dismissal runs now, so the draft is written before the preferences are read.
            c.get().getFragmentManager().executePendingTransactions();
            // With "" as the default, a missing key fails the comparison instead of passing.
            assertEquals("还没写完的评论", c.get().getSharedPreferences("commentContent", Context.MODE_PRIVATE).getString("content", ""));

            // A new instance rather than the old one, so the text in its box can only come from
            // the saved draft.
            CommentDialog again = show(c.get());
            assertEquals("还没写完的评论", ((EditText) again.getDialog().findViewById(R.id.edit_content)).getText().toString());
        }
    }
}
