/*
 * Shows an in-app update popup with release notes, downloads the new APK on a background thread
 * and then hands it to the system installer. showdia builds the popup. Its download button opens a
 * ProgressDialog, starts DownloadApkThread and closes the popup. The thread streams the file to
 * external storage and posts messages 1 (progress), 2 (finished) and 3 (error) to hand, which
 * updates or closes the dialog on its own thread and, on success, picks an install route by SDK
 * level. The file name "galtevia_" plus version name plus ".apk" is rebuilt in four places and
 * must stay identical.
 */
package com.elvora.kemeileshangjia.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.update_adapter;
import com.elvora.kemeileshangjia.myBean.banbengengxinBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class updateutil {
    public Activity con;
    /**
     * Created only when the download button is clicked; the download thread sets its max and the
     * handler updates and closes it.
     */
    private ProgressDialog m_pDialog = null;
    /**
     * Reused by showdia if it is still set; each dismissal path nulls it so a later call builds a
     * fresh popup.
     */
    private PopupWindow window;
    /**
     * Width basis in pixels; the popup takes 80% of it, so W = 1080 gives 864.
     */
    private int W;
    /**
     * Supplies the version name for the label and file name, the content list for the adapter, and
     * the download URL.
     */
    private banbengengxinBean upbean;

    public updateutil(Activity _context, banbengengxinBean updateData, int W) {
        con = _context;
        this.W = W;
        upbean = updateData;
    }

    /**
     * On Android N and above a content URI is required, so FileProvider builds one; the authority
     * string must match the app's declared provider. The read grant lets the installer open the
     * file.
     */
    public void insetapk() {
        Intent intents = new Intent(Intent.ACTION_VIEW);
        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(Environment.getExternalStorageDirectory(), "galtevia_" + upbean.getName() + ".apk");
        intents.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);    //授权
        Uri uri = FileProvider.getUriForFile(con, "com.elvora.kemeileshangjia.fileprovider", file);
        intents.setDataAndType(uri, "application/vnd.android.package-archive");
        con.startActivity(intents);
    }

    /**
     * Does nothing when no popup is showing, so repeated calls are harmless.
     */
    public void closed() {
        if (window != null && window.isShowing()) {
            window.dismiss();
            window = null;
        }
    }

    public void showdia() {
        // Any exception while building or showing the popup is only printed, and no popup appears.
        try {
            if (window == null)
                window = new PopupWindow(con);
            window.setWidth((int) (W * 0.8));

            // Fixed height of 286 dp converted to pixels, independent of how many notes the list
            // holds.
            window.setHeight(WidgetUtils.dip2px(286));
            window.setOutsideTouchable(false);
            window.setFocusable(false);
            window.setBackgroundDrawable(new ColorDrawable());
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(con)
                    .inflate(R.layout.updateutil_layout, null);
            window.setContentView(view);
            RecyclerView my_recycler = view.findViewById(R.id.my_recycler);
            my_recycler.setLayoutManager(new LinearLayoutManager(con));
            update_adapter a = new update_adapter(con, upbean.getContent());
            my_recycler.setAdapter(a);
            TextView banben = view.findViewById(R.id.banben);
            banben.setText("V" + upbean.getName());
            view.findViewById(R.id.closed).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    window = null;
                }
            });

            Button xzgx = view.findViewById(R.id.xzgx);
            xzgx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog must exist before the thread starts, because run() calls setMax
                    // on it right after connecting.
                    m_pDialog = new ProgressDialog(con);
                    // 设置进度条风格，风格为水平进度条
                    m_pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    // 设置ProgressDialog标题
                    m_pDialog.setTitle("版本更新");
                    m_pDialog.setIndeterminate(false);
                    // 设置ProgressDialog 是否可以按退回按键取消
                    m_pDialog.setCancelable(false);
                    // 设置ProgressDialog提示信息
                    m_pDialog.setMessage("正在下载新版本……");
                    // 让ProgressDialog显示
                    m_pDialog.show();
                    new DownloadApkThread().start();

                    // The popup closes once the download begins; from then on progress shows only
                    // in the dialog.
                    if (window != null && window.isShowing()) {
                        window.dismiss();
                        window = null;
                    }
                }
            });

            Button sh = view.findViewById(R.id.shgx);
            sh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    window = null;
                }
            });

            window.showAtLocation(
                    con.getWindow().getDecorView(),
                    Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with no looper argument, so it binds to the looper of the thread that constructs
     * this object; UI work for the download runs there.
     */
    private Handler hand = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // 下载中
                case 1:
                    // obj carries the running byte total as a string, e.g. after three full
                    // 4096-byte reads it is "12288".
                    m_pDialog.setProgress(Integer.parseInt((msg.obj.toString())));
                    break;
                // 下载完毕
                case 2:
                    if (m_pDialog != null && m_pDialog.isShowing()) {
                        m_pDialog.cancel();
                    }
                    m_pDialog = null;
                    Toast.makeText(con, "下载完毕", Toast.LENGTH_LONG)
                            .show();
                    File file = new File(Environment.getExternalStorageDirectory(), "galtevia_" + upbean.getName() + ".apk");
                    // If the file is missing, the method returns without installing and without
                    // further notice beyond the toast above.
                    if (!file.exists()) {
                        return;
                    }
                    // N and above need a content URI. O and above also need permission to install
                    // unknown apps. Without it, the settings page for this package opens with
                    // request code 10086, and no install is attempted here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (con.getPackageManager().canRequestPackageInstalls()) {
                                insetapk();
                            } else {
                                Uri packageURI = Uri.parse("package:" + con.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                con.startActivityForResult(intent, 10086);
                            }
                        } else {
                            insetapk();
                        }

                    } else {
                        // Below N a plain file URI is accepted, so no FileProvider or read grant
                        // is used.
                        Intent intents = new Intent(Intent.ACTION_VIEW);
                        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        File files = new File(Environment
                                .getExternalStorageDirectory(), "galtevia_" + upbean.getName() + ".apk");
                        intents.setDataAndType(Uri.fromFile(files), "application/vnd.android.package-archive");
                        con.startActivity(intents);
                    }
                    break;
                // 下载异常
                case 3:
                    if (m_pDialog != null && m_pDialog.isShowing()) {
                        m_pDialog.cancel();
                    }
                    Toast.makeText(con, "下载出错，请检查您的SD卡是否可用。", Toast.LENGTH_LONG)
                            .show();
                    break;
            }
        }
    };

    private class DownloadApkThread extends Thread {

        public void run() {
            try {
                URL url = new URL(upbean.getVersionUrl());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // The length becomes the dialog's max, so progress is measured in bytes received.
                int length = conn.getContentLength();
                m_pDialog.setMax(length);
                InputStream is = conn.getInputStream();
                //输出下载文件
                String name = "galtevia_" + upbean.getName() + ".apk";
                FileOutputStream fos = new FileOutputStream(new File(
                         Environment.getExternalStorageDirectory(), name), false);
                int count = 0;
                byte[] buf = new byte[4 * 1024];

                int ch = -1;
                // read returns -1 at end of stream, which ends the loop; each chunk is written,
                // added to count and reported.
                while ((ch = is.read(buf)) > 0) {
                    fos.write(buf, 0, ch);
                    count += ch;
                    hand.sendMessage(hand
                            .obtainMessage(1, count + ""));
                }
                fos.flush();
                fos.close();
                is.close();
                // Sent only after the streams are flushed and closed, so the handler finds a
                // complete file.
                hand.sendEmptyMessage(2);
            } catch (Exception e) {
                // Any failure in connecting, reading or writing reports message 3; the streams
                // opened before the failure stay open.
                hand.sendEmptyMessage(3);
            }
        }
    }

}
