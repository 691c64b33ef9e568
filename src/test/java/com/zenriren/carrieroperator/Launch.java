package com.zenriren.carrieroperator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start (README): does a phone launcher's part — starts the activity that the manifest
 * names for the launcher — and prints what each screen shows. When the app asks for permissions,
 * it answers as the user allowing them; every next screen the app starts is started in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) throws when the manifest gives this package no launcher activity. When there are
        // several, the first one resolved is the one started.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(app, launcher.activityInfo.name);
        // Stops after five screens, so screens that keep starting one another cannot loop forever.
        // It also stops as soon as a screen starts nothing.
        for (int screens = 0; intent != null && screens < 5; screens++) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Screens of the permission library are not printed. They only stand for the system
            // dialog, which is answered here.
            if (activity.getClass().getName().startsWith("com.yanzhenjie.permission")) {
                if (shadowOf(activity).getLastRequestedPermission() != null) {
                    // the system's permission dialog: the user allows all
                    String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
                    shadowOf(app).grantPermissions(asked);
                    System.out.println("[permission dialog] " + String.join(", ", asked) + ": allowed");
                    // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so
                    // every asked permission is reported as granted.
                    activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                            asked, new int[asked.length]);
                }
                // Lets posted and delayed work of up to three seconds run, so whatever screen
                // comes next has been started before it is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            } else {
                // Idles before describing, so text set by delayed callbacks is on the screen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                System.out.println("[" + activity.getClass().getSimpleName() + "]" + describe(activity.getWindow().getDecorView()));
            }
            intent = shadowOf(app).getNextStartedActivity();
            // Intents without a component are skipped, since no activity of this app is named in
            // them. The platform's permission request is not logged, as the dialog branch answers
            // it.
            while (intent != null && intent.getComponent() == null) {
                if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    System.out.println("[another app] " + intent);
                }
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    /**
     * Flattens the visible tree depth-first into " | text" pieces. A hidden view hides its whole
     * subtree. Text wins over a hint and a hint over an image, so an empty field shows its hint in
     * parentheses.
     */
    private static String describe(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            text.append(" | (").append(((TextView) view).getHint()).append(")");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            text.append(" | [image]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(describe(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
