/*
 * The constructor builds the panel once: it finds ll_emoji by resource name in the given view,
 * lays the emoji out seven to a row at 40 dp, and on a tap sends a message carrying the
 * EmojiEntry. The dialog's handler must pass that message back to handleMessage, which inserts the
 * tag as a span into editText. Because the tap goes through the handler, the insertion runs on the
 * handler's thread.
 */
package cn.com.elrotor.mobile.emojilibrary.emojiutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The emoji panel of the comment dialog: fills the dialog's ll_emoji with the emoji, posts a tapped
 * one to the dialog's handler under the given what, and, handed that message back, puts the emoji
 * into the input box at the cursor.
 */
public class EmojiWidget {
    private static final int PER_ROW = 7;

    private final Activity activity;
    private final EditText editText;

    public EmojiWidget(View view, Activity activity, int what, Handler handler, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        EmojiConversionUtilsV2.INSTANCE.initEmojiList(activity);
        int panelId = activity.getResources().getIdentifier("ll_emoji", "id", activity.getPackageName());
        // Looked up by name, so any layout with an ll_emoji id works; without one the panel stays
        // empty, but handleMessage still inserts emoji.
        ViewGroup panel = panelId == 0 ? null : (ViewGroup) view.findViewById(panelId);
        if (panel == null) {
            return;
        }
        int size = (int) (40 * activity.getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < EmojiConversionUtilsV2.INSTANCE.emojiList.size(); i++) {
            // A new row starts at 0, 7, 14 and so on; with all eight tags found, that is one full
            // row of seven and a second row of one.
            if (i % PER_ROW == 0) {
                row = new LinearLayout(activity);
                panel.addView(row);
            }
            final EmojiEntry entry = EmojiConversionUtilsV2.INSTANCE.emojiList.get(i);
            ImageView item = new ImageView(activity);
            item.setImageResource(entry.getResId());
            // A padding of one fifth on each side leaves the picture the middle 24 dp of the 40 dp
            // cell.
            item.setPadding(size / 5, size / 5, size / 5, size / 5);
            item.setOnClickListener(v -> handler.obtainMessage(what, entry).sendToTarget());
            row.addView(item, new LinearLayout.LayoutParams(size, size));
        }
    }

    public void handleMessage(Message msg) {
        if (msg.obj instanceof EmojiEntry) {
            EmojiEntry entry = (EmojiEntry) msg.obj;
            Editable text = editText.getText();
            // getSelectionStart is -1 when there is no selection, and the max then inserts at the
            // start.
            int start = Math.max(editText.getSelectionStart(), 0);
            // Inserts the span built from the tag, so the box's text holds the tag while showing
            // the picture.
            text.insert(start, EmojiConversionUtilsV2.createEmojiSpan(activity, entry.getResId(), entry.getTag()));
        }
    }
}
