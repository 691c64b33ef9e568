/*
 * Shows downloadable file rows in a RecyclerView followed by a single trailing footer, and opens
 * an already downloaded file in another app when its row is tapped. getItemViewType picks the type
 * from the position and the hasMore flag, and createHolder inflates the layout for that type.
 * bindHolder fills data rows and sets up two click paths: the download button passes the row's URL
 * to the UrlClickListener, while the row looks for the file under StoragePaths.downloadDirPath.
 * When the file is found, buildOpenIntent chooses a MIME type from the extension through a
 * build*Intent helper, and every helper but the HTML one builds its Uri with toFileUri.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.DataDownloadEntity;
import com.zenriren.carrieroperator.util.StoragePaths;
import com.zenriren.carrieroperator.util.ToastUtil;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * 资料下载列表
 * 视图类型：30 数据项，40 无网络，50 列表底部
 */

public class DownloadListAdapter extends RecyclerView.Adapter {

	private final LayoutInflater inflater;
	/**
	 * Held by reference as passed in, so changes the caller makes appear after the next notify
	 * call.
	 */
	private List<DataDownloadEntity.DataEntity.RowsEntity> rows;
	/**
	 * True makes the footer slot the no-network layout (40); false makes it the list-end layout
	 * (50).
	 */
	private boolean hasMore;
	/**
	 * Overwritten by both getItemViewType and bindHolder, so it only reflects whichever of them
	 * ran last.
	 */
	public int viewType;
	private String className = getClass().getSimpleName();
	private Context context;
	/**
	 * Gets the row URL when the download button is tapped; the adapter itself performs no
	 * download.
	 */
	private UrlClickListener listener;

	public DownloadListAdapter(Context context, List<DataDownloadEntity.DataEntity.RowsEntity> rows, UrlClickListener listener) {
		this.rows = rows;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.listener = listener;
	}

	/**
	 * Changing the flag changes the footer's view type, so the whole list is refreshed and
	 * RecyclerView creates a holder of the new type.
	 */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((ItemHolder) holder, position);
	}

	/**
	 * Returns null for any type other than 30, 40 or 50; getItemViewType only produces those three
	 * values.
	 */
	public ItemHolder createHolder(ViewGroup parent, int viewType) {
		View view;
		ItemHolder holder = null;
		switch (viewType) {
			case 30:
				view = inflater.inflate(R.layout.item_data_download_state, parent, false);
				holder = new FileHolder(view);
				break;
			case 40:
				view = inflater.inflate(R.layout.view_list_no_connect, parent, false);
				holder = new FooterHolder(view);
				break;
			case 50:
				view = inflater.inflate(R.layout.reclye_foot, parent, false);
				holder = new FooterHolder(view);
				break;
		}
		return holder;
	}

	/**
	 * This branches on the holder's own view type, copied into the viewType field before use.
	 */
	public void bindHolder(ItemHolder holder, final int position) {

		this.viewType = holder.getItemViewType();
		if (this.viewType == 30) {
			final FileHolder fileHolder = (FileHolder) holder;
			// Position indexes rows directly because there is no header; the footer position
			// equals rows.size() and never reaches this branch.
			fileHolder.fileName.setText(rows.get(position).getFileTitle());
			fileHolder.fileDate.setText(rows.get(position).getFileTime());
			fileHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					//点击下载
					listener.onUrlClick(rows.get(position).getUrl());
				}
			});
			fileHolder.downloadLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The local file name comes from the row's fileUrl, not from the url handed to
					// the listener for downloading.
					File file = new File(StoragePaths.downloadDirPath, rows.get(position).getFileUrl());
					if (file.exists()) {
						//文件存在，打开
						if (buildOpenIntent(StoragePaths.downloadDirPath + "/" + rows.get(position).getFileUrl()) != null) {
							// startActivity throws when no installed app handles the intent; the
							// catch shows a short toast and keeps the list usable.
							try {
								context.startActivity(buildOpenIntent(StoragePaths.downloadDirPath + "/" + rows.get(position).getFileUrl()));
							} catch (Exception e) {
								ToastUtil.showShortToast(context, "\u624b\u673a\u6ca1\u6709\u5b89\u88c5\u53ef\u4ee5\u6253\u5f00\u8be5\u6587\u4ef6\u7684\u5e94\u7528");
								e.printStackTrace();
							}
						}
					} else {
						//文件不存在，先下载
						ToastUtil.showShortToast(context, "\u6587\u4ef6\u4e0d\u5b58\u5728\uff0c\u8bf7\u5148\u4e0b\u8f7d");
					}
				}
			});
		} else if (this.viewType == 40) {
		} else if (this.viewType == 50) {
			// The hint view is hidden for short lists; for example, 3 rows give GONE and 4 rows
			// give VISIBLE.
			if (rows.size() < 4) {
				holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
			} else {
				holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public int getItemCount() {
		// One extra slot for the footer, so an empty list still shows a count of 1 with only the
		// footer.
		return rows.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		int type = 40;
		// Example: with 5 rows, positions 0 to 4 are type 30 and position 5 is 40 or 50 depending
		// on hasMore.
		if (position >= rows.size()) {
			this.viewType = hasMore ? 40 : 50;
			type = hasMore ? 40 : 50;
		} else {
			this.viewType = 30;
			type = 30;
		}
		return type;
	}

	class FileHolder extends ItemHolder {

		private TextView fileName;
		private TextView fileDate;
		private TextView downloadButton;
		private final LinearLayout downloadLayout;

		public FileHolder(View view) {
			super(view);
			// The views are looked up once per holder, so binding only sets text and listeners.
			downloadLayout = (LinearLayout) view.findViewById(R.id.ll_download);
			fileName = (TextView) view.findViewById(R.id.tv_filename);
			fileDate = (TextView) view.findViewById(R.id.tv_date);
			downloadButton = (TextView) view.findViewById(R.id.tv_download);
		}
	}

	/**
	 * Common base type that lets onBindViewHolder cast every holder this adapter creates.
	 */
	public static class ItemHolder extends RecyclerView.ViewHolder {
		public ItemHolder(View view) {
			super(view);
		}
	}

	private class FooterHolder extends ItemHolder {

		public FooterHolder(View view) {
			super(view);
		}
	}

	private Intent buildOpenIntent(String saveFilePath) {
		Intent openIntent = null;
		final File file = new File(saveFilePath);

		// Returns null only when the file is missing; the extension is the text after the last
		// dot, lowercased, so "Report.PDF" gives "pdf" and a name with no dot, such as "readme",
		// yields the whole name and falls through to buildAnyIntent.
		if (!file.exists()) return null;

		/* 取得扩展名 */
		String end = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase(Locale.getDefault());

		/* 依扩展名的类型决定MimeType */
		if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") || end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
			openIntent = buildAudioIntent(saveFilePath);
		} else if (end.equals("3gp") || end.equals("mp4") || end.equals("avi")) {
			openIntent = buildVideoIntent(saveFilePath);
		} else if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg") || end.equals("bmp") || end.equals("ico")) {
			openIntent = buildImageIntent(saveFilePath);
		} else if (end.equals("apk")) {
			openIntent = buildApkIntent(saveFilePath);
		} else if (end.equals("zip") || end.equals("rar")) {
			openIntent = buildZipIntent(saveFilePath);
		} else if (end.equals("z")) {
			openIntent = buildCompressIntent(saveFilePath);
		} else if (end.equals("rtf")) {
			openIntent = buildRtfIntent(saveFilePath);
		} else if (end.equals("ppt") || end.equals("pptx")) {
			openIntent = buildPptIntent(saveFilePath);
		} else if (end.equals("xls") || end.equals("xlsx")) {
			openIntent = buildExcelIntent(saveFilePath);
		} else if (end.equals("doc") || end.equals("docx")) {
			openIntent = buildWordIntent(saveFilePath);
		} else if (end.equals("pdf")) {
			openIntent = buildPdfIntent(saveFilePath);
		} else if (end.equals("chm")) {
			openIntent = buildChmIntent(saveFilePath);
		} else if (end.equals("txt") || end.equals("log") || end.equals("xml")) {
			openIntent = buildTextIntent(saveFilePath, false);
		} else if (end.equals("htm") || end.equals("html")) {
			openIntent = buildHtmlIntent(saveFilePath);
		} else {
			// Unknown extensions get the wildcard type, so the system may offer any viewer.
			openIntent = buildAnyIntent(saveFilePath);
		}
		return openIntent;
	}

	/**
	 * On Android N and later a content Uri is built through FileProvider with the authority from
	 * R.string.file_provider_path, and read permission is granted on the intent passed in; this
	 * mutates that intent, so it must be the intent that is later launched. Earlier versions use a
	 * plain file Uri.
	 */
	private Uri toFileUri(Intent intent, File file) {
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			String authority = context.getString(R.string.file_provider_path);
			uri = FileProvider.getUriForFile(context, authority, file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(file);
		}
		return uri;
	}

	private Intent buildAnyIntent(String saveFilePath) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = toFileUri(intent, new File(saveFilePath));
		intent.setDataAndType(uri, "*/*");
		return intent;
	}

	private Intent buildApkIntent(String saveFilePath) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = toFileUri(intent, new File(saveFilePath));
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		return intent;
	}

	private Intent buildZipIntent(String saveFilePath) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = toFileUri(intent, new File(saveFilePath));
		intent.setDataAndType(uri, "application/x-zip-compressed");
		return intent;
	}

	private Intent buildCompressIntent(String saveFilePath) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = toFileUri(intent, new File(saveFilePath));
		intent.setDataAndType(uri, "application/x-compress");
		return intent;
	}

	private Intent buildVideoIntent(String saveFilePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// These extras are only put on the intent; nothing in this adapter reads them.
		intent.putExtra("oneshot", 0);
		intent.putExtra("configchange", 0);
		Uri uri = toFileUri(intent, new File(saveFilePath));
		intent.setDataAndType(uri, "video/*");
		return intent;
	}

	private Intent buildAudioIntent(String saveFilePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("oneshot", 0);
		intent.putExtra("configchange", 0);
		Uri uri = toFileUri(intent, new File(saveFilePath));
		intent.setDataAndType(uri, "audio/*");
		return intent;
	}

	private Intent buildHtmlIntent(String saveFilePath) {
		// Builds a content Uri with the fixed authority com.android.htmlfileprovider and the raw
		// file path as its path; unlike the other builders it bypasses toFileUri and adds no flags
		// or read grant.
		Uri uri = Uri.parse(saveFilePath)
				.buildUpon()
				.encodedAuthority("com.android.htmlfileprovider")
				.scheme("content")
				.encodedPath(saveFilePath)
				.build();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "text/html");
		return intent;
	}

	private Intent buildImageIntent(String saveFilePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = toFileUri(intent, new File(saveFilePath));
		intent.setDataAndType(uri, "image/*");
		return intent;
	}

	private Intent buildRtfIntent(String saveFilePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = toFileUri(intent, new File(saveFilePath));
		intent.setDataAndType(uri, "application/rtf");
		return intent;
	}

	private Intent buildPptIntent(String saveFilePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = toFileUri(intent, new File(saveFilePath));
		intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
		return intent;
	}

	private Intent buildExcelIntent(String saveFilePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = toFileUri(intent, new File(saveFilePath));
		intent.setDataAndType(uri, "application/vnd.ms-excel");
		return intent;

	}

	private Intent buildWordIntent(String saveFilePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = toFileUri(intent, new File(saveFilePath));
		intent.setDataAndType(uri, "application/msword");
		return intent;
	}


	private Intent buildChmIntent(String saveFilePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = toFileUri(intent, new File(saveFilePath));
		intent.setDataAndType(uri, "application/x-chm");
		return intent;
	}

	private Intent buildTextIntent(String saveFilePath, boolean isUri) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// When isUri is true the string is parsed as a Uri directly; this adapter only calls it
		// with false.
		if (isUri) {
			Uri uri1 = Uri.parse(saveFilePath);
			intent.setDataAndType(uri1, "text/plain");
		} else {
			Uri uri2 = toFileUri(intent, new File(saveFilePath));
			intent.setDataAndType(uri2, "text/plain");
		}
		return intent;
	}

	private Intent buildPdfIntent(String saveFilePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = toFileUri(intent, new File(saveFilePath));
		intent.setDataAndType(uri, "application/pdf");
		return intent;
	}

	/**
	 * Implemented by the host to start the download for the given URL.
	 */
	public interface UrlClickListener {
		void onUrlClick(String url);
	}
}
