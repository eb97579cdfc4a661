/*
 * Walks the app from its launch intent through up to four screens, one activity per screen. Each
 * activity is built with the intent the previous one started, and posted work is let run. Its
 * visible texts are then printed and a drawing of its window saved. The code then acts as the
 * user: it passes the guide, allows the requested permissions and agrees to the privacy policy.
 * Finally it waits for the next activity the screen starts, ending after four screens, when none
 * is started, or when the next class is not on the class path.
 */
package cn.com.elrotor.mobile.wxhn.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import com.evnedor.wxhn.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command (see README): runs the app from its launcher activity against the local
 * server, as a user would (agreeing to the privacy policy on the first screen, allowing the
 * permissions the app asks for), and shows what each screen shows: its texts on standard output
 * and a PNG in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The local server's address is printed first so the output shows which server the screens
        // came from.
        System.out.println("local server: " + TestXApplication.server.url());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most four screens; a null intent from the wait below also ends the walk.
        for (int screen = 1; intent != null && screen <= 4; screen++) {
            Class<? extends Activity> type;
            try {
                // The next class may be missing from the build; the walk then stops with a note
                // instead of failing.
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("== next screen " + intent.getComponent().getClassName() + ": not in the build yet (see README)");
                break;
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            show(activity, screen + "-" + type.getSimpleName());
            ViewPager guide = activity.findViewById(R.id.guide_content_vp);
            // A guide screen has this pager; its last page has index count − 1, e.g. index 1 of
            // two pages, where the start button shows.
            if (guide != null) {
                // the first-run guide: swipe to its last page and tap start, as a user would
                guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
                settle();
                activity.findViewById(R.id.guide_start_view).performClick();
                System.out.println("(swiped through the guide and tapped start)");
                // Thirty rounds of 100 ms device time plus 100 ms real sleep, about 3 s of each,
                // so work off the main thread can finish and post its results.
                for (int i = 0; i < 30; i++) {
                    settle();
                    Thread.sleep(100);
                }
                show(activity, screen + "-" + type.getSimpleName() + "-main");
            }
            // The last permission request this activity made, or null if none; the dialog's start
            // is then taken off the queue so the wait below does not take it for the next screen.
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked != null) {
                // the device's permission dialog (the activity it started): the user allows all
                shadowOf(activity).getNextStartedActivity();
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                // An all-zero result array means every permission was granted, since
                // PERMISSION_GRANTED is 0.
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                System.out.println("(allowed " + String.join(", ", asked.requestedPermissions) + ")");
            }
            View consent = activity.findViewById(R.id.privacy_layout_id);
            // The consent panel counts only while it is visible; the box is checked first, then
            // start is tapped.
            if (consent != null && consent.getVisibility() == View.VISIBLE) {
                ((ToggleButton) activity.findViewById(R.id.privacy_policy_check_box)).setChecked(true);
                activity.findViewById(R.id.start_right_now).performClick();
                System.out.println("(agreed to the privacy policy and tapped start)");
            }
            // The next screen is the first activity this one starts within 50 rounds, about 5 s of
            // device time and of real time.
            intent = null;
            for (int i = 0; i < 50 && intent == null; i++) {
                settle();
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) {
                    Thread.sleep(100);
                }
            }
        }
    }

    /** Runs what the app posted; the device's clock goes on 100 ms. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== screen " + name);
        View root = activity.getWindow().getDecorView();
        printTexts(root, "  ");
        // Bitmap.createBitmap rejects a zero size, so a window not yet laid out (0 × 0) gives a 1
        // × 1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: " + png.getPath() + ")");
    }

    private static void printTexts(View view, String indent) {
        // A hidden view, GONE or INVISIBLE, is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are printed; every level uses the same indent, so the nesting does
        // not show.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
