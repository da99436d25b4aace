package com.elvora.kemeileshangjia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvora.kemeileshangjia.myAdapter.PageAdapter;
import com.elvora.kemeileshangjia.stubapi.StubServer;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Driving the app's screens in tests: guarded clicks, the confirmation dialog, pictures as PictureSelector hands them back. */
public class Screens {

    /** A click that the double-click guards (RAUtils', PictureSelector's, ButterKnife's) let through; v must handle it. */
    public static void click(View v) {
        // Guards are released first, so clicks in quick succession are not dropped. performClick
        // is false when v has no click listener, and that fails the test.
        TestApi.releaseClickGuards();
        assertTrue(v.performClick());
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the views under root that show text (e.g. a title bar's right item). */
    public static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            click(root);
        } else if (root instanceof ViewGroup) {
            // Every matching view under root is clicked, not only the first.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
        shadowOf(getMainLooper()).idle();
    }

    public static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /** Confirms Utils.DiaLog, after checking its message. */
    public static void confirm(String message) {
        shadowOf(getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) d.findViewById(R.id.title)).getText().toString());
        // text2 is the dialog's confirming button.
        d.findViewById(R.id.text2).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks v, which opens PictureSelector, and hands back the files as it would (compressed copies). */
    public static void pick(Activity a, View v, String... files) throws Exception {
        click(v);
        // The started request is replayed with its own request code, so onActivityResult sees the
        // code the screen used.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(media(f).getPath());
            // Path and compressed path point at the same file, because screens may read either
            // one.
            m.setCompressPath(media(f).getPath());
            m.setCompressed(true);
            media.add(m);
        }
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        shadowOf(getMainLooper()).idle();
    }

    /** A small file of that name in the cache. */
    public static File media(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file is written only once. Later calls reuse it, with the content "<name> bytes".
        if (!f.exists()) Files.write(f.toPath(), (name + " bytes").getBytes());
        return f;
    }

    /** The "add" tile of a Utils.getimgAdapter grid. */
    public static View addTile(Activity a, int recycler) {
        RecyclerView rv = a.findViewById(recycler);
        // The add tile is the grid's last item.
        return rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.fiv);
    }

    /** Starts the activity that m (or its fragments) started last, with its intent. */
    @SuppressWarnings("unchecked")
    public static Activity open(Activity m) throws ClassNotFoundException {
        Intent i = shadowOf(m).getNextStartedActivity();
        // setup takes the activity through create, start and resume before returning.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /** Types into the views: id, text, id, text... */
    public static void type(Activity a, Object... idText) {
        // Arguments alternate Integer id and String text. An odd count fails on the last id.
        for (int i = 0; i < idText.length; i += 2) ((TextView) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Row pos as the list's adapter makes and binds it. */
    public static View row(RecyclerView rv, int pos) {
        RecyclerView.Adapter a = rv.getAdapter();
        // A fresh holder is bound, so rows that are off screen can be read too.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    public static String row(RecyclerView rv, int pos, int id) {
        return text(row(rv, pos), id);
    }

    /** Opens the date picker behind line and submits y-m-d on its wheels. */
    public static void pickDate(View line, int y, int m, int d) {
        click(line);
        confirmPicker(y, m, d);
    }

    /** Taps "确定" on the latest picker dialog, its first wheels set to values (in wheel order); how many wheels it has. */
    public static int confirmPicker(int... values) {
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        int wheel = 0;
        for (View v : views)
            if (v instanceof NumberPicker) {
                // Wheels beyond the given values keep their values but are still counted.
                if (wheel < values.length) ((NumberPicker) v).setValue(values[wheel]);
                wheel++;
            }
        for (View v : views)
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        shadowOf(getMainLooper()).idle();
        return wheel;
    }

    /** v and all the views under it, not looking into lists (rows reuse the screen's ids). */
    public static void collect(View v, List<View> out) {
        out.add(v);
        // Lists are not entered, so their rows' ids cannot shadow the screen's own.
        if (v instanceof ViewGroup && !(v instanceof RecyclerView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** A finger drag on the refresh layout around list: dy px down (refresh, list at its top) or up (load more, at its
     *  end). */
    public static void pull(RecyclerView list, float dy) {
        View layout = (View) list.getParent();
        // Scrolling first puts the list at its top or end, so the drag counts as a refresh or as a
        // load-more.
        list.scrollToPosition(dy > 0 ? 0 : count(list) - 1);
        shadowOf(getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50, action == MotionEvent.ACTION_DOWN ? 200 : 200 + dy, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Runs action while every endpoint of the stand-in fails (as with no network), until its failure is shown; then the
     *  stand-in answers again. */
    public static void offline(Runnable action) {
        // answers still on their way (the screens' own first loads) come in first
        long settled = System.currentTimeMillis() + 200;
        TestApi.idleUntil(() -> System.currentTimeMillis() >= settled);
        Map<String, StubServer.Handler> routes = ReflectionHelpers.getField(TestApi.api(), "routes");
        Map<String, StubServer.Handler> real = new HashMap<>(routes);
        // Every route now throws the same failure. The saved copy restores them in finally, even
        // if action or the wait throws.
        routes.replaceAll((path, h) -> q -> {
            throw new StubServer.Fail("网络不可用");
        });
        try {
            // Reset first, so an earlier identical toast cannot end the wait.
            ShadowToast.reset();
            action.run();
            TestApi.idleUntil(() -> "网络不可用".equals(TestApi.lastToast()));
        } finally {
            routes.putAll(real);
        }
    }

    /** Runs action (a refresh, a search...) on a list that shows rows: the list must be told at once, before any
     *  answer, that its rows are gone. */
    public static void clearsAtOnce(RecyclerView list, Runnable action) {
        assertTrue(count(list) > 0);
        boolean[] toldEmpty = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Records whether the list was empty at any change notice.
                toldEmpty[0] |= count(list) == 0;
            }
        });
        // With every endpoint failing, no answer can empty the list, so only the action itself
        // can.
        offline(action);
        assertTrue("the list was not told that its rows are gone", toldEmpty[0]);
    }

    /** On a list with rows in its refresh layout: a refresh that fails tells the list at once that its rows went, and
     *  stops, so that the next pull refreshes the list to n rows. */
    public static void refreshSurvivesAFailure(RecyclerView list, int n) {
        clearsAtOnce(list, () -> pull(list, 300));
        // The network answers again here, so this pull must refill the first page.
        pull(list, 300);
        TestApi.idleUntil(() -> count(list) == n);
    }

    /** On a list showing its first page of more than one: a load-more that fails stops, and the next one loads the same
     *  page, so that the list holds n rows. */
    public static void loadMoreSurvivesAFailure(RecyclerView list, int n) {
        offline(() -> pull(list, -300));
        pull(list, -300);
        TestApi.idleUntil(() -> count(list) == n);
    }

    /** The list of tab (0 on shelf, 1 off shelf) in product management m. */
    public static RecyclerView list(Activity m, int tab) {
        shadowOf(getMainLooper()).idle();
        ViewPager pager = m.findViewById(R.id.frag_page);
        return ((PageAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.myrecycle);
    }

    /** In product management m, each tab of the stand-in's list name of store storeId shows a page of 10, loads all
     *  its rows after a failed load-more, and survives a failed refresh. */
    public static void shelvesSurviveFailures(Activity m, String name, String storeId) {
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView rv = list(m, tab);
            int total = 0;
            // Rows of tab t are those whose status is t + 1: 1 for on shelf, 2 for off shelf.
            for (JsonObject o : TestApi.api().where(name, "storeId", storeId)) total += o.get("status").getAsInt() == tab + 1 ? 1 : 0;
            // The first page holds 10 rows.
            TestApi.idleUntil(() -> count(rv) == 10);
            loadMoreSurvivesAFailure(rv, total);
            refreshSurvivesAFailure(rv, 10);
        }
    }

    /** Clicks the video of a, which opens PictureSelector, and hands back a video whose file is gone: compressing it
     *  fails. */
    public static void pickUnreadableVideo(Activity a) {
        click(a.findViewById(R.id.img_sp));
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        LocalMedia m = new LocalMedia();
        // This file is never written, so compressing it throws.
        m.setPath(new File(a.getCacheDir(), "gone.mp4").getPath());
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(m);
        ShadowToast.reset();
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        // The wait ends on the toast from compressVideo's exception path.
        TestApi.idleUntil(() -> String.valueOf(TestApi.lastToast()).startsWith("压缩视频出错！"));
    }

    /** Taps page pos of the detail's banner: the picture at which the preview it opens starts. */
    public static String previewed(Activity d, int pos) {
        ViewPager banner = (ViewPager) ((ViewGroup) d.findViewById(R.id.banner)).getChildAt(0);
        banner.setCurrentItem(pos);
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < banner.getChildCount(); i++)
            if (ReflectionHelpers.<Integer>getField(banner.getChildAt(i).getLayoutParams(), "position") == pos) click(banner.getChildAt(i));
        Intent preview = shadowOf(d).getNextStartedActivity();
        List<LocalMedia> list = preview.getParcelableArrayListExtra("previewSelectList");
        int at = preview.getIntExtra("position", -1);
        // A missing position extra reads as -1 and gives null.
        return at < 0 ? null : list.get(at).getPath();
    }

    /** Opens c as its caller does, then has the system re-create it (as on a rotation). */
    public static <T extends Activity> T recreated(Class<T> c) {
        TestApi.api();
        // recreate destroys the activity and builds it again from its saved state.
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().recreate().get();
    }
}
