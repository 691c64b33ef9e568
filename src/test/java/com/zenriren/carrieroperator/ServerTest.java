package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.zenriren.carrieroperator.fp.OfflineFaceLivenessActivity;
import com.zenriren.carrieroperator.photopicker.PhotoPickerActivity;
import com.zenriren.carrieroperator.ui.fragment.MainFragment;
import com.zenriren.carrieroperator.ui.fragment.creat.CreateFragment1;
import com.zenriren.carrieroperator.ui.fragment.mine.MineFragment;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.widget.BottomBar;
import com.zenriren.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the server stand-in in-process for each test, with the records of its data file; the app's own URLs reach it through
 * stubs/hosts (surefire's argLine).
 */
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(new File("stubs/server/data.json"), new File("target/stub-server.p12"), "changeit");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Fails when any of the endpoints (paths after "/app/") was called over plain http. */
    protected void assertCalledOverHttps(String... endpoints) {
        HashSet<String> cleartext = new HashSet<>(Arrays.asList(endpoints));
        cleartext.retainAll(server.cleartextEndpoints());
        assertEquals("called over http", new HashSet<String>(), cleartext);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks and lets the main looper run, so that ButterKnife's one-click-per-frame guard opens
     * again.
     */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /**
     * Runs the main looper until the condition holds, as answers arrive from the network threads.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("timed out; last toast: " + toast(), condition.getAsBoolean());
    }

    /** LoginActivity, once its captcha is in. */
    protected LoginActivity openLogin() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> server.captchaFor("") != null);
        return login;
    }

    protected void logIn(LoginActivity login, String name, String password) {
        type(login, R.id.et_username, name);
        type(login, R.id.et_pwd, password);
        type(login, R.id.et_identify_code, server.captchaFor(""));
        click(login, R.id.btn_login);
    }

    /** Logs in through LoginActivity and returns it once it has started the next screen. */
    protected LoginActivity logIn(String name, String password) throws InterruptedException {
        LoginActivity login = openLogin();
        logIn(login, name, password);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** Logs in and starts the MainActivity the login starts, once home has stored the tiles' permissions. */
    protected ActivityController<MainActivity> logInAndStartMain(String name, String password) throws InterruptedException {
        Intent next = shadowOf(logIn(name, password)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        waitFor(() -> !Integer.valueOf(-1).equals(PrefsUtil.getValue(main.get(), "cChildrenId0", -1)));
        return main;
    }

    protected MainActivity logInAndOpenMain(String name, String password) throws InterruptedException {
        return logInAndStartMain(name, password).get();
    }

    /** The tab of MainActivity's bottom bar that shows the fragment of the class. */
    protected static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        Fragment mainFragment = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        return type.cast(mainFragment.getChildFragmentManager().findFragmentByTag(type.getName()));
    }

    /** Switches MainActivity to the Mine tab and returns its view. */
    protected static View mine(MainActivity main) {
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(4);
        idle();
        return tab(main, MineFragment.class).getView();
    }

    /** Tab 2 of the main screen, once lookJoin let it show. */
    protected static CreateFragment1 merchantTab(MainActivity main) throws InterruptedException {
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        CreateFragment1 tab = tab(main, CreateFragment1.class);
        waitFor(() -> !tab.isHidden());
        return tab;
    }

    /** Lets a frame pass, so that a list changed since its last layout is laid out again. */
    protected static boolean laidOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return !list.isLayoutRequested();
    }

    /** Taps the list's row once it is laid out. */
    protected static void tapRow(RecyclerView rows, int row) throws InterruptedException {
        waitFor(() -> laidOut(rows) && rows.findViewHolderForAdapterPosition(row) != null);
        click(rows.findViewHolderForAdapterPosition(row).itemView);
    }

    /** Rows shown in the list's rv_commission, the trailing footer row aside. */
    protected static int rows(Activity list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list.findViewById(R.id.rv_commission)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount() - 1;
    }

    /** True when a text view (not an edit box) of the tree is on screen and shows the text. */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && view.isShown()
                && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Turns the picker dialog's wheels to the values, as a finger would, and presses 确定. */
    protected static void pick(int... values) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = find(root, NumberPicker.class, new ArrayList<>());
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            if (shadowOf(wheel).getOnValueChangeListener() != null) {
                shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
            }
        }
        for (TextView view : find(root, TextView.class, new ArrayList<>())) {
            if ("确定".equals(view.getText().toString())) {
                view.performClick();
            }
        }
        idle();
    }

    /** The showing CommonDialog with that content, or null. */
    protected static Dialog dialogSaying(String content) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.tv_content);
            if (dialog.isShowing() && text != null && content.equals(text.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for a popup other than before and taps its row. */
    protected static void chooseInPopup(PopupWindow before, int row) throws InterruptedException {
        waitFor(() -> popup() != before);
        tapRow(popup().getContentView().findViewById(R.id.rv_trading), row);
    }

    /** Starts the screen with the intent, which must be for it, and lets it settle. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The next screen the host started (for a result or not) that is of the class. */
    protected static Intent started(Activity host, Class<?> screen) {
        for (Intent next = shadowOf(host).getNextStartedActivity(); next != null; next = shadowOf(host).getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** The screen the caller just started for a result, which must be of the class. */
    protected static Intent nextForResult(Activity caller, Class<?> screen) {
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        return next.intent;
    }

    /** Hands the answer of the screen, started for a result with asked, back to the host. */
    protected static void giveBack(Activity host, Intent asked, Activity screen) {
        shadowOf(host).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Runs the screen the host just started for a result, with the intent (or the one asked), and hands its answer back. */
    protected static void answer(Activity host, Class<? extends Activity> screen, Intent intent) {
        Intent asked = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), asked.getComponent().getClassName());
        giveBack(host, asked, open(screen, intent == null ? asked : intent));
    }

    /** Confirms the filter and hands its result back to the list. */
    protected static void confirm(Activity list, Activity filter) {
        click(filter, R.id.btn_confirm);
        assertTrue(filter.isFinishing());
        shadowOf(list).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    /** Chooses the newest photo in the picker that the popup the host just showed opens. */
    protected static void choosePhoto(Activity host) {
        click(popup().getContentView(), R.id.tv_galley);
        Intent asked = started(host, PhotoPickerActivity.class);
        PhotoPickerActivity picker = open(PhotoPickerActivity.class, asked);
        ((RecyclerView) picker.findViewById(R.id.rv_photos)).findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        giveBack(host, asked, picker);
    }

    /**
     * Runs the host's face check twice from the button: a stranger's face, refused with the first toast, then the
     * face of the card holder (the recognised words), passed with the second.
     */
    protected static void checkFaceAfterARefusal(Activity host, View button, String[] holder, String... toasts)
            throws Exception {
        String[][] faces = {{"name=李强", "idNumber=110101198512120011"}, holder};
        for (int i = 0; i < faces.length; i++) {
            click(button);
            answer(host, CameraActivity.class, null);
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            File face = picture(new File(host.getFilesDir(), "face.jpg"), faces[i]);
            answer(host, OfflineFaceLivenessActivity.class,
                    new Intent(host, OfflineFaceLivenessActivity.class).putExtra("liveness_image", face.getPath()));
            String shown = toasts[i];
            waitFor(() -> shown.equals(toast()));
        }
    }

    /** A small JPEG at path, with the recognised words beside it (path + ".txt") when lines are given. */
    protected static File picture(File file, String... lines) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File words = new File(file.getPath() + ".txt");
        if (lines.length > 0) {
            Files.write(words.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        } else {
            words.delete();
        }
        return file;
    }
}
