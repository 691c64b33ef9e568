/*
 * Shows a paged list of downloadable files fetched from the server by POST, and downloads a chosen
 * entry into the shared download folder. loadList requests the page held in pageNo. onRefresh and
 * onReload reset it to 1, and onLoadMore advances it while hasMore is set, so the page fields are
 * state shared between these entry points and the async callback. A successful response appends
 * rows to dataList, which the adapter reads, while server codes and failures switch the LoadSir
 * state views. Tapping a row's link calls downloadFile, which shows a loading dialog during the
 * transfer and reports the outcome in a toast.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.LoadingDialog;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.DownloadListAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.DataDownloadEntity;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.StoragePaths;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.error.ServerError;
import com.yanzhenjie.nohttp.error.StorageReadWriteError;
import com.yanzhenjie.nohttp.error.StorageSpaceNotEnoughError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives pull-to-refresh through onRefresh and end-of-list events through onBottomListener's
 * onLoadMore; both paths end in loadList.
 */
public class DataDownLoadActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.rv_commission)
    HeadBottomRecyclerView rvCommission;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the same instance.
     */
    private ArrayList<DataDownloadEntity.DataEntity.RowsEntity> dataList;
    private DownloadListAdapter adapter;
    private DataDownloadEntity.DataEntity pageData;
    /**
     * Rows requested per page, sent as PageSize on every request.
     */
    private int pageSize = 10;
    /**
     * Page to request next; it is changed before loadList runs, never after.
     */
    int pageNo = 1;
    /**
     * Last page that loaded successfully, used to undo a failed load-more increment.
     */
    private int loadedPageNo = 1;
    /**
     * Value from the last successful page; hasMore becomes false once pageNo equals it.
     */
    private int total;
    /**
     * While true, a failed request replaces the list with the error view. After the first response
     * it stays false until onReload sets it again.
     */
    boolean firstLoad = true;
    private boolean hasMore;
    LoadService loadService;
    private String searchKeyword = "";
    private String orderSort = "";
    private String orderField = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_download;
    }

    @Override
    protected void initViews() {

        // The left toolbar button gets the listener built from this activity; onViewClicked below
        // only closes the screen.
        tbBKToolbar.getBtnLeft().setOnClickListener(DataDownLoadClickListener.create(this));
        //数据加载时界面状态管理
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build().register(swipeRefresh, DataDownLoadReloadListener.create(this));
    }

    void onViewClicked(View view) {
        finish();
    }

    /**
     * Retry from a LoadSir state view: starts over at page 1 and treats the next failure as a
     * first load again.
     */
    void onReload(View v) {
        firstLoad = true;
        pageNo = 1;
        loadService.showCallback(LoadingCallback.class);
        loadList();
    }

    @Override
    protected void initData() {
        // Must exist before loadList, because onSucceed adds rows to it and the adapter is built
        // on it.
        dataList = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);
        loadList();

    }


    final void loadList() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("PageSize", pageSize);
        param.put("PageNo", pageNo);
        requestJson(0, param, new JsonRestRequest("http://api.carrier.example/mobile-app/app/v1/md/operator/getDownLoadList", RequestMethod.POST, DataDownloadEntity.class), new ResponseCallback<DataDownloadEntity>() {
            @Override
            public void onSucceed(int what, Response<DataDownloadEntity> response) {
                // The spinner is stopped and the content shown first, so any server code below can
                // still override it with a state view.
                swipeRefresh.setRefreshing(false);
                loadService.showSuccess();
                DataDownloadEntity data = response.get();
                if ("1003".equals(data.getCode())) {
                    loadService.showCallback(EmptyCallback.class);
                } else if ("119119".equals(data.getCode())) {
                    // Codes 119119 and 1000001 only change the view on page 1; on later pages the
                    // rows already shown stay visible.
                    if (pageNo == 1) {
                        loadService.showCallback(EmptyCallback2.class);
                    }
                } else if ("1000001".equals(data.getCode())) {
                    if (pageNo == 1) {
                        loadService.showCallback(ErrorCallback.class);
                    }
                } else if ("1000000".equals(data.getCode())) {
                    // Code 1000000 shows the server message, opens LoginActivity and logs the
                    // session out; the list is left unchanged.
                    ToastUtil.showShortToast(DataDownLoadActivity.this, data.getErrorMessage());
                    startActivity(new Intent(DataDownLoadActivity.this, LoginActivity.class));
                    SessionUtil.logout(DataDownLoadActivity.this);
                } else {
                    pageData = data.getData();
                    if (pageData != null) {
                        firstLoad = false;
                        // Recorded only once a page has data, so onFailed can roll back to it.
                        loadedPageNo = pageNo;
                        // Page 1 means refresh or reload, so old rows are dropped before the new
                        // page is added instead of being duplicated.
                        if (pageNo == 1 && dataList.size() > 0) {
                            dataList.clear();
                        }
                        total = pageData.getTotal();
                        dataList.addAll(pageData.getRows());
                        // The adapter and layout manager are built once, on the first page with
                        // data; later pages only change dataList.
                        if (adapter == null) {
                            adapter = new DownloadListAdapter(DataDownLoadActivity.this, dataList, new DownloadListAdapter.UrlClickListener() {
                                @Override
                                public void onUrlClick(String remark3) {
                                    downloadFile(remark3);
                                }
                            });
                            LinearLayoutManager callsLayoutManager = new LinearLayoutManager(DataDownLoadActivity.this) {
                                @Override
                                public boolean canScrollVertically() {
                                    return true;
                                }
                            };
                            rvCommission.setLayoutManager(callsLayoutManager);
                            rvCommission.setHasFixedSize(true);
                            rvCommission.setAdapter(adapter);
                        }

                        // Worked case: with total 3, loading page 3 sets hasMore false and
                        // onLoadMore stops; pages 1 and 2 leave it true.
                        if (pageNo == total) {
                            hasMore = false;
                            adapter.setHasMore(hasMore);
                        } else {
                            hasMore = true;
                            adapter.setHasMore(hasMore);
                        }

                    } else {
                        // A success code without a data body shows the error view on any page.
                        loadService.showCallback(ErrorCallback.class);
                    }

                }
            }

            @Override
            public void onFailed(int what, Response<DataDownloadEntity> response) {
                swipeRefresh.setRefreshing(false);
                if (firstLoad) {
                    loadService.showCallback(ErrorCallback.class);
                }
                firstLoad = false;
                // Undoes the increment from onLoadMore. If loadedPageNo is 2 and page 3 fails,
                // pageNo goes back to 2 and the next scroll asks for page 3 again.
                if (hasMore) {
                    pageNo = loadedPageNo;
                }
            }
        }, true, false);
    }

    private void downloadFile(String urlPath) {
        // A new dialog is made for each download and closed by the error, finish or cancel
        // callback.
        final LoadingDialog loadingDialog = new LoadingDialog(DataDownLoadActivity.this);
        File folder1 = new File(StoragePaths.downloadDirPath);
        // mkdir creates only the last folder level, so the parent path must already exist.
        if (!folder1.exists()) {
            folder1.mkdir();
        }
        DownloadRequest req = new DownloadRequest(urlPath, RequestMethod.POST, StoragePaths.downloadDirPath, "", true, true);
        // The connect timeout is in milliseconds: 1500000 ms is 25 minutes.
        req.setConnectTimeout(1500000);
        // 881 tags this request, and the listener ignores error, start and finish events carrying
        // any other what.
        download(881, req, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                if (881 == what) {
                    String message = "";
                    // Exception types are matched in this order to pick a string resource;
                    // anything unlisted gets the generic download error text.
                    if (exception instanceof ServerError) {
                        message = getString(R.string.download_error_server);
                    } else if (exception instanceof StorageReadWriteError) {
                        message = getString(R.string.download_error_storage);
                    } else if (exception instanceof StorageSpaceNotEnoughError) {
                        message = getString(R.string.download_error_space);
                    } else if (exception instanceof TimeoutError) {
                        message = getString(R.string.download_error_timeout);
                    } else if (exception instanceof UnKnownHostError) {
                        message = getString(R.string.download_error_un_know_host);
                    } else if (exception instanceof URLError) {
                        message = getString(R.string.download_error_url);
                    } else {
                        message = getString(R.string.download_error_un);
                    }
                    loadingDialog.dismiss();
                    ToastUtil.showShortToast(DataDownLoadActivity.this,message);

                }
            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                if (881 == what) {
                    // The dialog appears only once the transfer actually starts, not when the
                    // request is queued.
                    loadingDialog.setMessage("下载中，请稍后");
                    loadingDialog.show();

                }
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
            }

            @Override
            public void onFinish(int what, String filePath) {
                if (881 == what) {
                    loadingDialog.dismiss();
                    //更新广播
                    if (filePath.contains(".png") || filePath.contains(".jpg")) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        File file = new File(filePath);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        sendBroadcast(intent);
                        ToastUtil.showLongToast(DataDownLoadActivity.this,"文件已保存到系统相册");
                    } else {
                        ToastUtil.showLongToast(DataDownLoadActivity.this,"文件下载完成");
                    }

                }
            }

            @Override
            public void onCancel(int what) {
                // Closes the dialog whatever the what value.
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Without more pages the bottom event does nothing, so pageNo never passes the last loaded
        // page.
        if (hasMore) {
            pageNo++;
            loadList();
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes onSucceed clear dataList before adding the fresh rows.
        pageNo = 1;
        loadList();
    }
}
