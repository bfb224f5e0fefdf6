/*
 * Lists the files in a fixed folder on external storage as a grid of video thumbnails, with a
 * banner ad shown unless ads are removed. Tapping a cell stores the file's name, path and File in
 * public fields, then opens a dialog. The dialog's play, share, delete and cancel entries get
 * listener objects built with this activity and the dialog. The back button finishes the activity.
 */
package com.ixbevel.downloadfacebook.activity;

import a.b.k.h;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore.Video.Thumbnails;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.events.BaseActivity;
import app.ui.events.DeleteVideoListener;
import app.ui.events.DismissDialogListener;
import app.ui.events.OpenVideoListener;
import app.ui.events.ShareVideoListener;
import b.g.b.a.a.d_2;
import b.g.b.a.a.e_2;

import com.ixbevel.downloadfacebook.video.R;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class My_videos extends BaseActivity {
	public ImageView backButton;
	public File selectedFile;
	public GridView gridView;
	/**
	 * videoDir and VIDEO_DIR hold the same path. The folder is listed through VIDEO_DIR, while the
	 * selection and thumbnail paths are built from videoDir, so both must change together. Each
	 * ends with a slash so that a file name can be appended directly.
	 */
	public String videoDir = "/sdcard/Fb Video Downloader/";

    public String selectedName;
    public String selectedPath ;


	// This is the folder that has our downloaded videos

	public String[] fileNames = null;
	public static final String VIDEO_DIR = "/sdcard/Fb Video Downloader/";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.savedvideo);

		File videoFolder = new File(VIDEO_DIR);
		if (videoFolder.isDirectory()) {
			// isDirectory is false when the folder is missing, and list() returns null when it
			// cannot be read. In both cases fileNames stays null and the grid gets no adapter.
			fileNames = videoFolder.list();
		}

		if (fileNames == null) {
			System.out.println("File doesnot exit");
			Toast.makeText(this, "There is no file", Toast.LENGTH_SHORT).show();
		} else {
			System.out.println("fileList****************" + fileNames);
			for (int i = 0; i < fileNames.length; i++) {
				Log.e("Video:" + i + " File name", fileNames[i]);
			}
		}



		gridView = (GridView) findViewById(R.id.gridView1);

		backButton = (ImageView) findViewById(R.id.btn_back);

		adContainer = (FrameLayout) findViewById(R.id.adaptivabanner);

		// When ads are removed the container is set to GONE, so it takes no layout space.
		if (!BaseActivity.adsRemoved) {

			adContainer.setVisibility(View.VISIBLE);

			adView = new AdView(this);

			adView.setAdUnitId(getResources().getString(R.string.bannerid));

			adContainer.removeAllViews();

			adContainer.addView(adView);


			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);

			float density = outMetrics.density;

			// In onCreate the container has not been laid out yet, so its width is normally 0 and
			// the screen width is used instead. Dividing by density gives dp: for example, 1080 px
			// at density 3.0 gives 360.
			float adWidthPixels = adContainer.getWidth();
			if (adWidthPixels == 0) {
				adWidthPixels = outMetrics.widthPixels;
			}
			int adWidth = (int) (adWidthPixels / density);

			e_2 adSize = e_2.a(this, adWidth);
			adView.setAdSize(adSize);
			d_2.a_2 requestBuilder = new d_2.a_2();
			requestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
			d_2 adRequest = requestBuilder.a();

			// Load the banner ad.
			adView.a(adRequest);

		} else {
			adContainer.setVisibility(View.GONE);
			Log.d("Perchases_Banner", "Ads Free");
		}

		if (fileNames != null) {
			gridView.setAdapter(new VideoAdapter(this, fileNames));
		}

		// Clicks can only come from cells, and cells exist only when an adapter was set, which
		// needs a non-null fileNames. So the indexing below always has an array to read.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				 // A position maps one to one onto fileNames because the adapter was built from
				 // the same array.
				 selectedPath = videoDir + fileNames[position];
                  selectedName = fileNames[position];
                  selectedFile = new File(selectedPath);

				/******* Dialog to play, share or delete the video ******/

				LayoutInflater li = LayoutInflater.from(My_videos.this);
				View promptsView = li.inflate(R.layout.custom_diloge, null);
				final h dialog;

				h.a_2 builder = new h.a_2(My_videos.this);
				builder.a_5.v = promptsView;
				builder.a_5.u = 0;
				builder.a_5.w = false;
				dialog = builder.a();

				TextView playvideo = (TextView) promptsView
						.findViewById(R.id.playvideo);
				TextView deletevideo = (TextView) promptsView
						.findViewById(R.id.deletevideo);
				TextView cancle = (TextView) promptsView.findViewById(R.id.cancle);
				TextView sharevideo = (TextView) promptsView
						.findViewById(R.id.sharevideo);

				// The selection fields above are set before the dialog is shown, so they describe
				// the tapped file whenever one of these entries is tapped.
				playvideo.setOnClickListener(new OpenVideoListener(My_videos.this, dialog));
				sharevideo.setOnClickListener(new ShareVideoListener(My_videos.this, dialog));
				deletevideo.setOnClickListener(new DeleteVideoListener(My_videos.this, dialog));
				cancle.setOnClickListener(new DismissDialogListener(My_videos.this, dialog));

				// The dialog window spans the full width and is only as tall as its content.
				dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
						WindowManager.LayoutParams.WRAP_CONTENT);
				dialog.show();
			}
		});

		/****************
		 * CLick Listener for back button
		 ************************/

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The check skips a second finish while the activity is already closing, for
				// example after a quick double tap.
				if (!My_videos.this.isFinishing()) {
					finish();
				}
			}
		});
	}

	/**
	 * Grid adapter over the file-name array. getItem returns null and getItemId returns 0, so each
	 * view is built from its position alone, and a fresh thumbnail is decoded from the file on
	 * every getView call.
	 */
	public class VideoAdapter extends BaseAdapter {

		public final String[] files;

		public Context context;

		public VideoAdapter(Context context, String[] files) {

			this.context = context;

			this.files = files;

		}

		public int getCount() {

			// The count comes from files, while getView reads the outer fileNames. Both are the
			// same array passed in onCreate.
			return files.length;

		}

		public Object getItem(int position) {

			return null;

		}

		public long getItemId(int position) {

			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			System.out.println("***********IngetView************");

			final LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// A recycled view is reused rather than inflated again. Both branches below replace
			// its image, so no earlier thumbnail stays on it.
			if (convertView == null) {

				convertView = inflater.inflate(R.layout.savedides_item, null);

			}

			System.out.println("value of fileList[position]"
					+ fileNames[0]);

			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.grid_item_image);

			System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>> file path>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"
					+ fileNames[position]);

			// createVideoThumbnail returns null when no frame can be extracted, for example for a
			// non-video file in the folder, and the image is then cleared.
			Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(videoDir
					+ fileNames[position], Thumbnails.MINI_KIND);

			if (thumbnail != null) {

				System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>> THUMB NAIL>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

				imageView.setImageBitmap(thumbnail);
			}

			else {

				System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>NO THUMB NAIL>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

				imageView.setImageBitmap(null);

			}

			return convertView;

		}

	}

}
