/*
 * Main screen of the app: the user pastes a page link, and the download click checks for a
 * network, hides the keyboard, stores the link in pageUrl and starts a LinkValidator thread.
 * FetchVideoTask shows a non-cancelable progress dialog, fetches the page with Jsoup, takes the
 * first og:video meta content as videoUrl and calls startDownload. startDownload names the file by
 * the current millisecond, derives a task id from an MD5 of url, directory and name, registers the
 * task in TaskRegistry and submits it to the download executor; progress comes back through
 * ProgressUi on the UI thread. onCreate must run first: it binds views, configures the
 * DownloadManager singleton, creates the download directory, requests native ads unless adsRemoved
 * is set, and only then registers the click listeners. Other buttons paste from the clipboard,
 * open another app, start other screens, share, rate, or start an in-app purchase.
 */
package com.ixbevel.downloadfacebook.activity;

import a.b.k.h;
import a.b.k.s;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.download.CompletionListener;
import app.download.DownloadListener;
import app.download.DownloadProgress;
import app.download.DownloadSource;
import app.download.DownloadState;
import app.download.ProgressListener;
import app.download.cache.NullFileStore;
import app.download.cache.SqliteFileStore;
import app.download.cleanup.CacheCleanupTask;
import app.download.executor.ExecutorProvider;
import app.download.manager.DownloadManager;
import app.download.manager.HttpClient;
import app.download.manager.TaskRegistry;
import app.download.task.DownloadRequest;
import app.download.task.DownloadRunnable;
import app.download.task.DownloadTask;
import app.ui.events.AdCallbackAdapter;
import app.ui.events.AdClosedListener;
import app.ui.events.AdLoadListener;
import app.ui.events.BaseActivity;
import app.ui.events.GenericErrorRunnable;
import app.ui.events.LinkValidator;
import app.ui.events.NativeAdHandler;
import app.ui.events.NativeAdLoadedListener;
import app.ui.events.NoVideoRunnable;
import app.ui.events.ProgressUpdateRunnable;

import b.b.a.a.a.g;
import b.g.b.a.a.i;
import b.g.b.a.a.p;
import b.g.b.a.a.r.j;
import b.g.b.a.c.q.e_2;
import b.g.b.a.f.a.cc2;
import b.g.b.a.f.a.d1;
import b.g.b.a.f.a.kc2;
import b.g.b.a.f.a.ob2;
import b.g.b.a.f.a.oc2;
import b.g.b.a.f.a.p3;
import b.g.b.a.f.a.t9;
import b.g.b.a.f.a.vc2;
import b.g.b.a.f.a.w3;

import com.ixbevel.downloadfacebook.video.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * One onClick handles every button on this screen and routes by view id, so a new button needs its
 * own case and a setOnClickListener(this) call in onCreate.
 */
public class DownloadActivity extends BaseActivity
        implements View.OnClickListener {

    public TextView progressText2;
    public TextView progressText3;
    public FrameLayout bannerContainer1;
    /**
     * Assigned in onCreate before any click listener is registered, and read only by the
     * collection and help cases.
     */
    public i interstitialAd;
    /**
     * Target directory for every download; onCreate creates it if it is missing.
     */
    public File downloadDir;
    public LinearLayout pasteLayout;
    public ClipboardManager clipboard;
    public AppCompatEditText linkInput;
    /**
     * Holds the millisecond timestamp string without an extension; ".mp4" is added only when the
     * request is built.
     */
    public String fileName;
    /**
     * Written by FetchVideoTask.doInBackground just before it calls startDownload on the same
     * worker thread.
     */
    public String videoUrl;
    /**
     * Copied from the input field on each download click; FetchVideoTask.doInBackground fetches
     * this address.
     */
    public String pageUrl;
    /**
     * Read from the "fb" intent extra and stays null when there are no extras; passed to
     * LinkValidator and compared in the open-app case and at the end of onCreate.
     */
    public String linkType;
    public ImageView noAdsButton;
    public ImageView shareButton;
    public ImageView rateButton;
    public ImageView downloadButton;
    public ImageView openAppButton;
    public ImageView collectionButton;
    public ImageView helpButton;
    public j nativeAd;
    public TextView noAdsText;
    public FrameLayout bannerContainer;

    public RelativeLayout progressLayout;

    public RelativeLayout relativeLayout;

    public ProgressBar progressBar;
    public ConstraintLayout rootLayout;
    public LinearLayout linearLayout1;
    public LinearLayout linearLayout2;
    public LinearLayout firstLinearLayout;
    public String savedFilePath;
    /**
     * Resolves to the same path as downloadDir.
     */
    public File mediaDir;
    public int permissionRequestCode = 1;
    /**
     * A new dialog is built on each FetchVideoTask.onPreExecute, replacing the previous reference.
     */
    public h progressDialog;
    public SpinKitView spinKit;

    // 处理下载
    public void startDownload() {
        // 设置文件名，以当前时间戳命名
        fileName = String.valueOf(System.currentTimeMillis());
        // Called from FetchVideoTask.doInBackground, so this runs on a worker thread and touches
        // no views. With a time of 12345, the file becomes 12345.mp4 inside downloadDir; names are
        // distinct only across different milliseconds.
        String dirPath = downloadDir.getAbsolutePath();
        String fullName = fileName + ".mp4";

        // 创建下载请求对象，包括下载链接、下载目录和文件名
        DownloadRequest request = new DownloadRequest(videoUrl, dirPath, fullName);
        DownloadTask downloadTask = new DownloadTask(request);

        // 设置下载请求的监听器
        downloadTask.downloadListener = new DownloadEventCallback();
        downloadTask.progressListener = new ProgressCallback();
        downloadTask.progressUi = new ProgressUi(this);
        // All four callbacks are set on the task before it is registered and submitted, so none is
        // missing when the runnable starts.
        downloadTask.completionListener = new DownloadCallback(this);

        // 根据链接、目录和文件名计算下载任务 ID
        String requestUrl = downloadTask.url;
        String requestDir = downloadTask.dirPath;
        String requestFileName = downloadTask.fileName;
        // The id source joins the three values with File.separator, which is "/" on Android; for
        // example, url U, dir D and name N give "U/D/N".
        String idSource = requestUrl + File.separator + requestDir + File.separator + requestFileName;
        byte[] digest;
        try {
            // MD5 always yields 16 bytes for any input. UTF-8 and MD5 must both exist on the
            // platform, so these catches only turn checked exceptions into unchecked ones.
            digest = MessageDigest.getInstance("MD5").digest(idSource.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        // Each byte becomes exactly two hex characters, so 16 bytes give a 32-character string.
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte value : digest) {
            // The mask turns the signed byte into 0..255. Byte -1 becomes 255, written as "ff";
            // without the mask, Integer.toHexString(-1) would give "ffffffff".
            int unsigned = value & 0xff;
            // Values below 16 have one hex digit, so a "0" is added first: 10 becomes "0a". This
            // keeps every byte at two characters.
            if (unsigned < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(unsigned));
        }
        // String.hashCode folds the 32-character hex string into an int. The same url, dir and
        // name always give the same id, but different inputs can still share an int.
        downloadTask.taskId = hex.toString().hashCode();

        // 加入下载队列并提交执行
        TaskRegistry taskRegistry = TaskRegistry.getInstance();
        // The task is stored under its id before it is submitted, so it is already in the registry
        // when the runnable begins.
        taskRegistry.tasks.put(downloadTask.taskId, downloadTask);
        // The state is set before submit. Setting it afterwards could overwrite a state the
        // runnable had already changed on another thread.
        downloadTask.state = DownloadState.QUEUED;
        // Downloads go to the download executor; the cleanup task in onCreate uses the separate
        // backgroundExecutor field.
        ExecutorProvider.getInstance().executorPool.downloadExecutor.submit(new DownloadRunnable(downloadTask));
    }

    /**
     * Static helper that fills a UnifiedNativeAdView from an ad. Each asset view is registered by
     * id first so the getters below return it. The ad must be a p3 instance, because it is cast to
     * p3 for the headline and the icon; any other type throws ClassCastException.
     */
    public static void populateNativeAdView(DownloadActivity context, j ad, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        TextView headlineView = (TextView) adView.getHeadlineView();
        String headline = null;
        // If this call throws RemoteException, it is logged and headline stays null, so the
        // headline TextView shows empty text.
        try {
            headline = ((p3) ad).a.e();
        } catch (RemoteException e) {
            e_2.c("", e);
        }
        headlineView.setText(headline);
        // Optional assets with no value are made INVISIBLE, which keeps their space in the layout
        // so the other views do not shift. The icon below uses GONE, which collapses its space.
        if (ad.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.b());
        }
        if (ad.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.c());
        }
        // The icon field is read through the p3 cast; when it is null, the icon view is removed
        // from the layout instead of left blank.
        p3 adImpl = (p3) ad;
        if (adImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    adImpl.c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.d() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.d().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (ad.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd runs only after every asset view is registered and filled.
        adView.setNativeAd(ad);
        // The activity passed in is used only here, to build the AdCallbackAdapter handed to the
        // object that ad.e() returns.
        ad.e().a(new AdCallbackAdapter(context));
    }

    // 处理点按钮的点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_paste:
                // 处理粘贴事件
                ClipData clip = clipboard.getPrimaryClip();
                // Only the first clip item's text is used. An empty clipboard, or an item with no
                // text, leaves the field unchanged.
                if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                    String pasteData = clip.getItemAt(0).getText().toString();
                    linkInput.setText("");
                    linkInput.setText(pasteData);
                }
                break;

            case R.id.lay_download:
                // 处理下载按钮的事件
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // A missing ConnectivityManager is treated the same as having no active network,
                // and both show the dialog below.
                NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                if (activeNetworkInfo != null) {
                    // What goes to LinkValidator is linkType, not the typed text; the typed link
                    // is stored in pageUrl instead.
                    String linkUrl = linkType;
                    // Only a null or exactly empty field is refused; text made only of spaces
                    // passes on to the validator.
                    if (linkInput.getText() == null || linkInput.getText().toString().equals("")) {
                        // 如果链接为空，显示相应提示
                        Toast.makeText(DownloadActivity.this, "Please Paste link.", Toast.LENGTH_SHORT).show();
                    } else {
                        // getCurrentFocus() can return null, and the resulting
                        // NullPointerException is caught here, so a failure to hide the keyboard
                        // never stops the download path.
                        try {
                            // 尝试关闭键盘
                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // pageUrl is written before Thread.start. The Java memory model makes
                        // writes made before start() visible to the new thread.
                        pageUrl = linkInput.getText().toString();
                        // 启动链接验证线程
                        new Thread(new LinkValidator(this, linkUrl)).start();
                    }
                } else {
                    // 如果没有网络连接，显示相应提示
                    h.a_2 builder = new h.a_2(DownloadActivity.this, R.style.LLDialog);
                    // The builder's parameter fields are filled directly: two string resources, a
                    // false flag, the label "OK" and a DismissDialogListener, whose click only
                    // closes the dialog. The dialog is then built and shown.
                    AlertController.b_2 params = builder.a_5;
                    params.f = params.a.getText(R.string.no_internet);
                    params.h = params.a.getText(R.string.check_connection);
                    params.o = false;
                    params.i = "OK";
                    params.j = new DismissDialogListener(this);
                    h alertDialog = builder.a();
                    alertDialog.show();
                }
                break;
            // This case does anything only when linkType equals the literal it is compared to; for
            // any other value the click is ignored, and a null linkType throws.
            case R.id.img_open_app:
                // 处理打开Facebook应用的事件
                if (linkType.equals("Facebook")) {
                    boolean isPackageInstalled = false;
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed, and that is the only way isPackageInstalled stays false.
                    try {
                        // 检查是否安装了Facebook应用
                        getPackageManager().getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
                        isPackageInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                    }

                    if (!isPackageInstalled) {
                        // 如果没有安装Facebook，显示相应提示
                        Toast.makeText(this, linkType + " is not installed.", Toast.LENGTH_SHORT).show();
                    } else {
                        // An installed package can still be disabled. If the second lookup fails,
                        // isEnabled stays false and the "not enabled" toast appears.
                        boolean isEnabled = false;
                        try {
                            // 检查Facebook应用是否启用
                            ApplicationInfo info = getPackageManager().getApplicationInfo("com.facebook.katana", 0);
                            if (info != null) {
                                isEnabled = info.enabled;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        if (isEnabled) {
                            // 启动Facebook应用
                            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                            startActivity(launchIntent);
                        } else {
                            // 如果Facebook应用未启用，显示提示
                            Toast.makeText(this, linkType + " is not enabled.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            // The new screen is started first, and then interstitialAd.b() runs only when
            // interstitialAd.a() returns true. The help case below follows the same order with
            // MyIntro.
            case R.id.btn_my_collection:

                // 跳转到 My_videos 活动
                Intent s = new Intent(this, My_videos.class);
                startActivity(s);

                // 显示插屏广告，如果准备好的话
                if (interstitialAd.a()) {
                    interstitialAd.b();
                }

                break;

            case R.id.help:

                Intent intent = new Intent(this, MyIntro.class);
                startActivity(intent);
                if (interstitialAd.a()) {
                    interstitialAd.b();
                }

                break;

            case R.id.noads:

                // When billingProcessor.a returns true for the product id, the button is hidden
                // and a toast is shown, and no purchase is started.
                if (billingProcessor.a(getString(R.string.product_id))) {
                    noAdsButton.setVisibility(View.INVISIBLE);
                    Toast.makeText(this, getResources().getString(R.string.ad_toast), Toast.LENGTH_SHORT).show();
                } else {
                    // 处理购买广告去除功能
                    b.b.a.a.a.c_2 processor = billingProcessor;
                    String productId = getString(R.string.product_id);
                    // The purchase is attempted only when processor.b_4 is non-null and the
                    // product id resource is non-empty; otherwise the click does nothing.
                    if (processor.b_4 != null && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty("inapp")) {
                        try {
                            // The payload has the form "inapp:<product id>:<random UUID>", so each
                            // attempt is distinct. It is passed to processor.b before the bundle
                            // is requested.
                            String purchasePayload = "inapp:" + productId + ":" + UUID.randomUUID().toString();
                            processor.b(purchasePayload);
                            // A null bundle ends the click silently; otherwise the branch depends
                            // on RESPONSE_CODE: 0, 7 or any other value.
                            Bundle bundle = processor.b_4.a(3, processor.c, productId, "inapp", purchasePayload);
                            if (bundle != null) {
                                int responseCode = bundle.getInt("RESPONSE_CODE");
                                if (responseCode == 0) {
                                    PendingIntent buyIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
                                    if (buyIntent != null) {
                                        // Android returns the sender's result to this activity's
                                        // onActivityResult with request code 32459. The zeros
                                        // leave the intent flags and extra flags unchanged.
                                        startIntentSenderForResult(buyIntent.getIntentSender(), 32459, new Intent(), 0, 0, 0);
                                    } else {
                                        // Response 0 without a BUY_INTENT is reported to
                                        // processor.a with code 103.
                                        processor.a(103, null);
                                    }
                                } else if (responseCode != 7) {
                                    // Any response other than 0 or 7 is reported to processor.a
                                    // with code 101.
                                    processor.a(101, null);
                                } else {
                                    // 校验购买记录并通知购买结果
                                    b.b.a.a.a.b_2 purchasedProducts = processor.e;
                                    // For response 7, both product collections are refreshed with
                                    // g() before containsKey, and processor.c() runs only when the
                                    // id is in neither collection.
                                    purchasedProducts.g();
                                    if (!purchasedProducts.b.containsKey(productId)) {
                                        b.b.a.a.a.b_2 subscribedProducts = processor.f;
                                        subscribedProducts.g();
                                        if (!subscribedProducts.b.containsKey(productId)) {
                                            processor.c();
                                        }
                                    }
                                    // The details found in processor.e must pass
                                    // processor.a(details), otherwise the failure is logged and
                                    // code 104 is reported. When they pass and processor.g is set,
                                    // a null result falls back to a lookup in processor.f.
                                    g details = processor.a(productId, processor.e);
                                    if (!processor.a(details)) {
                                        Log.i("iabv3", "Invalid or tampered merchant id!");
                                        processor.a(104, null);
                                    } else if (processor.g != null) {
                                        if (details == null) {
                                            details = processor.a(productId, processor.f);
                                        }
                                        processor.g.a(productId, details);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception in the flow, including one thrown by
                            // startIntentSenderForResult, is logged and reported to processor.a
                            // with code 110 and the exception.
                            Log.e("iabv3", "Error in purchase", e);
                            processor.a(110, e);
                        }
                    }
                }

                break;

            case R.id.shareapp:
                // The shared text is the app name, a newline, then the store page address built
                // from this app's package name.
                String body = getResources().getString(R.string.app_name) + ":\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT opens the receiving activity as its own entry in the
                // recents list.
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
                startActivity(sharingIntent);

                break;

            case R.id.rate:

                // Uses the application context's package name, which is the same value
                // getPackageName() gives on the share path.
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                startActivity(i);

                break;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean granted = true;
        // Below API 23, permissions are granted at install time, so granted stays true and no
        // request is made. The loop stops at the first permission that is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String mPermission : permission) {
                if (a.i.e.a_2.a(this, mPermission)
                        != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }

        if (!granted) {
            // The request is asynchronous: onCreate keeps going before the user answers, and
            // Android returns the answer with request code permissionRequestCode, which is 1.
            a.i.d.a_2.a(
                    this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionRequestCode
            );
        }
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.download_activity);


        noAdsButton = findViewById(R.id.noads);
        linkInput = findViewById(R.id.edt_vidiD);
        openAppButton = findViewById(R.id.img_open_app);
        downloadButton = findViewById(R.id.lay_download);
        collectionButton = findViewById(R.id.btn_my_collection);
        pasteLayout = findViewById(R.id.lay_paste);
        linearLayout1 = findViewById(R.id.lin_1);
        linearLayout2 = findViewById(R.id.line_2);
        rootLayout = findViewById(R.id.root_main);
        shareButton = findViewById(R.id.shareapp);
        helpButton = findViewById(R.id.help);
        rateButton = findViewById(R.id.rate);
        bannerContainer = findViewById(R.id.banner_container222);

        // adsRemoved is a static flag on BaseActivity. When it is false, a native ad loader is
        // built with the nativead unit id, a NativeAdLoadedListener, the ad options and an
        // AdClosedListener, and one request is sent. Each RemoteException during setup is logged
        // and setup continues.
        if (!BaseActivity.adsRemoved) {
            String adUnitId = getResources().getString(R.string.nativead);
            s.b(this, "context cannot be null");
            cc2 clientFactory = oc2.j.b_4;
            t9 adapterCreator = new t9();
            vc2 adLoaderBuilder = new kc2(clientFactory, this, adUnitId, adapterCreator).a(this, false);
            NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);

            try {
                adLoaderBuilder.a(new w3(nativeAdLoadedListener));
            } catch (RemoteException e) {
                e_2.d("Failed to add google native ad listener", e);
            }

            p.a_2 videoOptionsBuilder = new p.a_2();
            p videoOptions = new p(videoOptionsBuilder, null);
            b.g.b.a.a.r.c_2.a_2 nativeOptionsBuilder = new b.g.b.a.a.r.c_2.a_2();
            nativeOptionsBuilder.e = videoOptions;
            b.g.b.a.a.r.c_2 nativeAdOptions = nativeOptionsBuilder.a();

            try {
                adLoaderBuilder.a(new d1(nativeAdOptions));
            } catch (RemoteException e) {
                e_2.d("Failed to specify native ad options", e);
            }


            AdClosedListener adClosedListener = new AdClosedListener(this);

            try {
                adLoaderBuilder.b(new ob2(adClosedListener));
            } catch (RemoteException e) {
                e_2.d("Failed to set AdListener.", e);
            }

            b.g.b.a.a.c_2 adLoader = null;

            try {
                adLoader = new b.g.b.a.a.c_2(this, adLoaderBuilder.B1());
            } catch (RemoteException e) {
                e_2.c("Failed to build AdLoader.", e);
            }

            adLoader.a(new b.g.b.a.a.d_2.a_2().a());

        } else {
            // With ads removed, no ad request is made and the banner container takes no space.
            bannerContainer.setVisibility(View.GONE);
        }

        // Assigned before the click listeners are registered at the end of onCreate, so the
        // collection and help cases never see it unset.
        interstitialAd = createInterstitialAd();

        // Without extras, linkType stays null, and the comparison at the end of onCreate needs it
        // to be non-null.
        if (getIntent().getExtras() != null) {
            linkType = getIntent().getExtras().getString("fb");
            Log.d("PasteAndDownloadActivit", "link_type " + linkType);
        }

        // 下载器初始化
        HttpClient client = new HttpClient();
        // DownloadManager.instance is a shared singleton, so these settings apply to every
        // download in the process.
        DownloadManager config = DownloadManager.instance;
        config.readTimeout = 20000;
        config.connectTimeout = 20000;
        config.userAgent = "PRDownloader";
        config.httpClient = client;
        config.fileStore = new NullFileStore();
        TaskRegistry.getInstance();

        // 使用应用 Context 再次初始化下载器
        Context appContext = getApplicationContext();
        HttpClient contextClient = new HttpClient();
        // This is the same object as config, so the five fields set here replace the ones just
        // set. The file store that remains is a SqliteFileStore built on the application context,
        // which outlives this activity.
        DownloadManager contextConfig = DownloadManager.instance;
        contextConfig.readTimeout = 20000;
        contextConfig.connectTimeout = 20000;
        contextConfig.userAgent = "PRDownloader";
        contextConfig.httpClient = contextClient;
        contextConfig.fileStore = new SqliteFileStore(appContext);

        // 在后台执行清理任务
        ExecutorProvider.getInstance().executorPool.backgroundExecutor.execute(new CacheCleanupTask(30));
        TaskRegistry.getInstance();

        // 处理剪贴板
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // 创建目录
        downloadDir = Environment.getExternalStoragePublicDirectory("/" + getResources().getString(R.string.app_name));
        if (!downloadDir.isDirectory()) {
            downloadDir.mkdirs();
        }

        // Same path as downloadDir, so when this check runs the folder normally already exists.
        mediaDir = Environment.getExternalStoragePublicDirectory("/" + getResources().getString(R.string.app_name));
        if (!mediaDir.isDirectory()) {
            mediaDir.mkdirs();
        }

        // 设置点按钮点击事件监听器
        downloadButton.setOnClickListener(this);
        pasteLayout.setOnClickListener(this);
        openAppButton.setOnClickListener(this);
        noAdsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        collectionButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);

        // 根据链接类型设置 Facebook 按钮背景
        if (linkType.equals("Facebook")) {
            // Only the background changes here; this needs linkType to be non-null, because equals
            // is called on it.
            openAppButton.setBackgroundResource(R.drawable.fb_btn);
        }
    }

    // 关闭进度对话框
    public void dismissProgressDialog() {
        // progressDialog is assigned only in FetchVideoTask.onPreExecute. After dismissing, the
        // input is cleared so the next link starts from an empty field.
        if (progressDialog.isShowing()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                linkInput.setText("");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so this activity is not finished; Exit_Activity
        // opens on top of it.
        startActivity(new Intent(this, Exit_Activity.class));
    }

    /**
     * onPreExecute runs on the UI thread and builds and shows the dialog; doInBackground runs on a
     * worker thread and must post any view work back through runOnUiThread.
     */
    public class FetchVideoTask extends AsyncTask<Void, Void, Void> {
        /**
         * Points at the enclosing activity, so objects that receive this task, such as
         * NoVideoRunnable and GenericErrorRunnable, can reach the activity through the task.
         */
        public final DownloadActivity activity = DownloadActivity.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // 构建进度对话框
            h.a_2 builder = new h.a_2(DownloadActivity.this);
            LayoutInflater inflater = LayoutInflater.from(DownloadActivity.this);
            // Inflated with a null parent because the dialog supplies the container for the view.
            View view = inflater.inflate(R.layout.lay_download_dialog, null);

            // Dialog views are stored in the activity's fields so code holding the activity can
            // update the current dialog; each run replaces them with the new dialog's views.
            bannerContainer1 = view.findViewById(R.id.banner_container1);
            firstLinearLayout = view.findViewById(R.id.first_lin);
            progressLayout = view.findViewById(R.id.line_p2);
            progressBar = view.findViewById(R.id.progress_bar1);
            relativeLayout = view.findViewById(R.id.rel_lay);
            spinKit = view.findViewById(R.id.spin_kit);
            noAdsText = view.findViewById(R.id.tv_no_ads1);
            progressText2 = view.findViewById(R.id.txtProgress2);
            progressText3 = view.findViewById(R.id.txtProgress3);

            // The inflated view becomes the dialog content, and the built dialog is stored in
            // progressDialog.
            AlertController.b_2 params = builder.a_5;
            params.v = view;
            params.u = 0;
            params.w = false;
            progressDialog = builder.a();
            builder.a_5.o = false;
            // Back presses and outside touches cannot close it; dismissProgressDialog closes it.
            progressDialog.setCancelable(false);

            // A transparent window lets only the inflated layout's own background show.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // 初始进度文本设置
            progressText3.setText("Verify Urls...");

            // 显示进度对话框
            if (!progressDialog.isShowing() && !DownloadActivity.this.isFinishing()) {
                // isFinishing() prevents showing a window for an activity that is being finished,
                // which Android would reject.
                progressDialog.show();
            }

            // The dialog gets its own native ad request, using NativeAdHandler and AdLoadListener
            // in place of the listeners used for the main screen. With ads removed, the dialog's
            // banner container is hidden.
            if (!BaseActivity.adsRemoved) {
                String adUnitId = getResources().getString(R.string.nativead);

                s.b(DownloadActivity.this, "context cannot be null");

                cc2 clientFactory = oc2.j.b_4;
                t9 adapterCreator = new t9();
                vc2 adLoaderBuilder = new kc2(clientFactory, DownloadActivity.this, adUnitId, adapterCreator).a(DownloadActivity.this, false);

                NativeAdHandler nativeAdHandler = new NativeAdHandler(DownloadActivity.this);

                try {
                    adLoaderBuilder.a(new w3(nativeAdHandler));
                } catch (RemoteException e) {
                    e_2.d("Failed to add google native ad listener", e);
                }

                p.a_2 videoOptionsBuilder = new p.a_2();

                p videoOptions = new p(videoOptionsBuilder, null);

                b.g.b.a.a.r.c_2.a_2 nativeOptionsBuilder = new b.g.b.a.a.r.c_2.a_2();
                nativeOptionsBuilder.e = videoOptions;

                b.g.b.a.a.r.c_2 nativeOptions = nativeOptionsBuilder.a();

                try {
                    adLoaderBuilder.a(new d1(nativeOptions));
                } catch (RemoteException e) {
                    e_2.d("Failed to specify native ad options", e);
                }

                // 设置广告加载监听器并创建 AdLoader
                AdLoadListener adLoadListener = new AdLoadListener(DownloadActivity.this);

                try {
                    adLoaderBuilder.b(new ob2(adLoadListener));
                } catch (RemoteException e) {
                    e_2.d("Failed to set AdListener.", e);
                }

                b.g.b.a.a.c_2 adLoader = null;
                try {
                    adLoader = new b.g.b.a.a.c_2(DownloadActivity.this, adLoaderBuilder.B1());
                } catch (RemoteException e) {
                    e_2.c("Failed to build AdLoader.", e);
                }

                // 加载广告请求
                adLoader.a(new b.g.b.a.a.d_2.a_2().a());

            } else {
                bannerContainer1.setVisibility(View.GONE);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {

            // Jsoup.connect throws IllegalArgumentException for a malformed address, and get()
            // throws IOException on network or HTTP errors; both are caught below.
            // ignoreContentType(true) lets non-HTML responses be parsed instead of rejected.
            try {
                // 请求并解析页面内容
                Document doc = Jsoup.connect(pageUrl)
                        // 设置请求头
                        .header("Accept-Encoding", "gzip, deflate")
                        .userAgent("Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:25.0) Gecko/20100101 Firefox/25.0")
                        .referrer("http://www.google.com")
                        .ignoreContentType(true)
                        .get();

                // 获取视频描述信息
                for (Element descElement : doc.select("meta[name=description]")) {
                    if (descElement.hasAttr("content")) {
                        descElement.attr("content");
                        break;
                    }
                }

                // 获取视频链接
                Elements videoElements = doc.select("meta[property=og:video]");
                Elements thumbnailElements = doc.select("meta[property=og:image]");

                if (thumbnailElements != null && videoElements != null) {
                    thumbnailElements.size();
                    // Only the first og:video tag is used, and any others are ignored.
                    if (videoElements.size() > 0) {
                        // startDownload is called directly from this worker thread; it only builds
                        // the task and submits it to an executor, so it returns quickly.
                        String content = videoElements.first().attr("content");

                        if (content != null) {
                            // 获取视频链接
                            videoUrl = content;

                            // 开始下载视频
                            startDownload();
                        }
                        // After a download is queued the dialog stays open, because onPostExecute
                        // does nothing.
                        return null;
                    } else {
                        // NoVideoRunnable runs on the UI thread because views can only be changed
                        // there.
                        runOnUiThread(new NoVideoRunnable(this));
                    }
                }

                return null;
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, from the fetch or from startDownload, shows GenericErrorRunnable on
                // the UI thread.
                runOnUiThread(new GenericErrorRunnable(this));
            }
            return null;
        }

        /**
         * Does nothing, so the progress dialog stays until dismissProgressDialog is called.
         */
        @Override
        public void onPostExecute(Void result) {
        }
    }

    /**
     * Set on every request by startDownload. It overrides nothing from CompletionListener.
     */
    public static class DownloadCallback implements CompletionListener {

        // 活动实例
        public final DownloadActivity activity;

        // 构造方法，传入活动实例
        public DownloadCallback(DownloadActivity activity) {
            this.activity = activity;
        }

    }

    /**
     * Set on every request by startDownload; DownloadTask.notifyListener finds it when the
     * download starts, and it does nothing then.
     */
    public static class DownloadEventCallback implements DownloadListener {
    }

    /**
     * Set on every request by startDownload; ProgressRunnable only checks its type.
     */
    public static class ProgressCallback implements ProgressListener {
    }

    /**
     * Set on every request by startDownload: the download's progress is shown in the progress
     * dialog through ProgressUpdateRunnable on the UI thread.
     */
    public static class ProgressUi implements DownloadSource {
        /**
         * Kept so onProgress can post work to this activity's UI thread.
         */
        public final DownloadActivity activity;

        public ProgressUi(DownloadActivity activity) {
            this.activity = activity;
        }

        /**
         * runOnUiThread runs the runnable at once when called on the UI thread and otherwise
         * queues it there, so view updates never run on a download thread.
         */
        public void onProgress(DownloadProgress progress) {
            // The runnable receives this ProgressUi, so it can reach the activity through it,
            // together with the progress value.
            activity.runOnUiThread(new ProgressUpdateRunnable(this, progress));
        }
    }

}
