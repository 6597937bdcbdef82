/*
 * Lets a buyer report a shop. The shop arrives as a serialized intent extra, and the user picks a
 * report type from a list loaded from the server, writes a description and attaches photos, which
 * submitShopReport sends. Photos go through a permission check, a gallery picker and one multipart
 * upload per chosen file. The returned URLs are inserted into imageList ahead of the "add_phone"
 * marker, which the grid draws as its add button. All upload callbacks share uploadTotal and
 * uploadedCount, so the grid refreshes once, through the Handler, after the last file answers.
 * createContentView seeds the marker and starts loading types through onLoadMore, then initViews
 * reads the shop and wires the grid.
 */
package com.pritera.store.buyer.ui.home;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ActivityReportShopBinding;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ErrorListener;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.util.TintUtils;
import com.pritera.store.buyer.util.ToastUtil;
import com.pritera.store.buyer.model.Report;
import com.pritera.store.buyer.model.ReportType;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.ResponseList;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.view.ReportDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 举报商家
 */
public class ReportShopActivity extends TitleTemplateActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Inflated in createContentView; every view in this screen is reached through it.
     */
    private ActivityReportShopBinding contentBinding;

    private ShopInfo shopInfo;

    /**
     * Uploaded image URLs followed by the "add_phone" marker, which stays last because uploads
     * insert before it: ["u1","add_phone"] becomes ["u1","u2","add_phone"] after a second upload.
     * The adapter draws one grid cell per entry.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Types cached from getReportTypeList; while null or empty, onSelectTypeClick fetches them
     * again before opening the dialog.
     */
    private ArrayList<ReportType> reportTypes;

    private ImageAdapter imageAdapter;

    /**
     * Set only by the dialog listener; while it is null, submitShopReport stops with a toast.
     */
    private ReportType selectedType;

    @Override
    public String getTitleText() {
        return "举报商家";
    }

    @Override
    public View createContentView() {
        contentBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_report_shop, null, false);

        // Called here once to add the add-image marker and to prefetch report types without
        // opening the dialog.
        onLoadMore();

        initViews();

        return contentBinding.getRoot();
    }

    @Override
    public void onLoadMore() {
        // Appends the marker entry that the adapter renders as the add-image cell.
        imageList.add("add_phone");

        loadReportTypes(false);
    }

    /**
     * uploadTotal is the number of files in the current picker batch and is set in
     * onActivityResult; uploadedCount counts answers, successful or failed, and both return to 0
     * when they meet.
     */
    private int uploadTotal;
    private int uploadedCount = 0;

    private void initViews() {
        TintUtils.setBackgroundTinted(contentBinding.btnConfirm, this);

        // Shop passed in by the launching screen; its id is sent as shopId on submit.
        shopInfo = (ShopInfo) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");

        // The binding receives ClickHandler, whose methods take a View so they can serve as click
        // callbacks.
        contentBinding.setHandler(new ClickHandler());
        contentBinding.setShopInfo(shopInfo);

        imageAdapter = new ImageAdapter();

        // Three image cells per row.
        contentBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        contentBinding.recyclerView.setAdapter(imageAdapter);

        // Builds the picker once, so later pickImage calls only launch it.
        configurePicker();
    }

    /**
     * Checks the trimmed text first and then the type, each failing check stopping with its own
     * toast before any request. It then joins the image URLs, fills a Report and passes its fields
     * one by one to addReport.
     */
    private void submitShopReport() {
        Report report = new Report();

        String content = contentBinding.etContent.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请填写补充信息！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (selectedType == null) {
            Toast.makeText(this, "请选择举报类型！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Builds imageUrls from every entry except the "add_phone" marker, which is last.
        StringBuffer fileNames = new StringBuffer();
        for (int i = 0; i < imageList.size(); i++) {
            if (!imageList.get(i).equals("add_phone")) {
                fileNames.append(imageList.get(i));

                // size - 2 is the index of the last real image while the marker sits last. For
                // ["a","b","add_phone"], i=0 writes "a," and i=1 writes "b", giving "a,b". With
                // only the marker present the string stays empty.
                if (i != imageList.size() - 2) {
                    fileNames.append(",");
                }
            }
        }
        report.imageUrls = fileNames.toString();
        report.type = 0;
        report.reportType = selectedType.value;
        report.content = content;
        report.shopId = shopInfo.id;

        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().addReport(report.type, report.reportType,
                report.shopId, report.content, report.imageUrls), new ServerErrorListener<Response<Object>>() {
            @Override
            public void onResult(Response<Object> response) {
                // On success the server's errorMsg text is shown as the confirmation and the
                // screen closes; server errors and network failures leave the form open with no
                // message.
                if (response.success) {
                    Toast.makeText(ReportShopActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onServerError(Response<Object> response) {
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    /**
     * Holds the delete badge and the picture of one grid cell from item_upload_image.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView deleteView;
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);

            deleteView = (ImageView) itemView.findViewById(R.id.img_delete);
            imageView = (ImageView) itemView.findViewById(R.id.image_shop);
        }
    }

    /**
     * Created while the activity is constructed, so it uses that thread's looper. Upload callbacks
     * post what=1 here, and the grid redraws through notifyDataSetChanged once a batch has
     * completed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                imageAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * One cell per imageList entry: the marker entry becomes the add button, and every other entry
     * is an image URL with a delete badge.
     */
    class ImageAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return imageList.size();
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

            String image = imageList.get(position);

            Log.e("=== ", "url=" + image);

            // 添加图片按钮
            if (image != null && image.equals("add_phone")) {
                // Listeners are set on every bind because a recycled holder may have shown the
                // other kind of cell; the add cell also hides the delete badge.
                imageViewHolder.imageView.setImageResource(R.mipmap.add_image);
                imageViewHolder.deleteView.setVisibility(View.GONE);

                imageViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("===", "添加图片");

                        pickImage();
                    }
                });
            } else {
                // Loads the URL with the default goods picture as a placeholder.
                ImageLoader.loadBitmapWithPlaceholder(imageViewHolder.imageView, image, R.mipmap.img_default_goods);
                imageViewHolder.deleteView.setVisibility(View.VISIBLE);

                // 删除图片
                imageViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("===", "删除图片");

                        // 取当前位置，删除后其余条目的位置会变化
                        int current = imageViewHolder.getAdapterPosition();
                        if (current != RecyclerView.NO_POSITION) {
                            // Removing from the list and then notifying the removal keeps the
                            // marker last and redraws only the deleted cell.
                            imageList.remove(current);
                            notifyItemRemoved(current);
                        }
                    }
                });

                // 图片点击
                imageViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("===", "图片");
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            Log.e("===", "parent width=" + parent.getWidth());
            Log.e("===", "parent =" + contentBinding.tvHint.getRight());

            // viewType is ignored, so every cell uses item_upload_image; it is inflated against
            // parent without attaching so the grid's layout params apply.
            View itemView = LayoutInflater.from(ReportShopActivity.this).inflate(R.layout.item_upload_image, parent, false);

            return new ImageViewHolder(itemView);
        }
    }

    /**
     * Both methods take a View so the binding can call them as click listeners.
     */
    public class ClickHandler {
        /**
         * 提交举报
         *
         * @param view
         */
        public void onSubmitClick(View view) {
            submitShopReport();
        }

        /**
         * 选择举报类型
         *
         * @param view
         */
        public void onSelectTypeClick(View view) {
            // With no cached types, fetches them with openDialog true so the dialog appears when
            // they arrive; otherwise opens it right away.
            if (reportTypes == null || reportTypes.size() == 0) {
                loadReportTypes(true);
            } else {
                showReportTypeDialog();
            }
        }
    }

    private void showReportTypeDialog() {
        // Builds a ReportDialog over the cached types; its listener stores the chosen type for
        // submitShopReport and shows the type's text in tvRepType.
        new ReportDialog(this, reportTypes).setListener(new ReportDialog.ReportTypeListener() {
            @Override
            public void onReportTypeSelected(ReportType reportType) {
                selectedType = reportType;
                contentBinding.tvRepType.setText(selectedType.text);
            }
        });
    }

    /**
     * Request code passed to EasyPermissions; onPermissionsGranted launches the picker only for
     * this code.
     */
    private int permissionRequestCode = 10;

    private void pickImage() {
        // Storage write and camera are both requested, since the picker offers a camera button.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 已经申请过权限，做想做的事
            picker.forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            // 没有申请过权限，现在去申请
            /**
             *@param host Context对象
             *@param rationale  权限弹窗上的提示语。
             *@param requestCode 请求权限的requestCode。
             *@param perms  需要请求的权限列表。
             */
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.照相 \n\n2..存储设备的读写权限",
                    permissionRequestCode,
                    perms);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // ===================================== start: 图片选择和上传 =======================================

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the picker with CHOOSE_REQUEST only when the grant answers pickImage's request.
        if (requestCode == permissionRequestCode) {
            picker.forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "您拒绝了获取照相，获取相册图片的权限请求", Toast.LENGTH_SHORT).show();
    }

    /**
     * Uploads one file as a multipart form field named "file". The MIME type comes from the end of
     * the name: "a.png" is sent as image/png, and "a.jpg" or any other name as image/jpeg.
     */
    private void uploadImage(String path) {
        File file = new File(path);

        MediaType mediaType = file.getName().endsWith("png") ? MediaType.parse("image/png") :
                MediaType.parse("image/jpeg");

        MultipartBody photoRequestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(mediaType, file))
                .build();

        disposables.add(RxUtils.subscribeWithLoading(this, StoreApiClient
                .getStoreService()
                .photoUpload(photoRequestBody), new ErrorListener<Response<String>>() {
            @Override
            public void onResult(Response<String> response) {
                // Counted before the success check, so a rejected upload still advances the batch.
                uploadedCount++;

                if (response.success) {
                    String url = response.result;

                    // Inserts before the last entry to keep the marker last: ["add_phone"] becomes
                    // ["url","add_phone"].
                    imageList.add(imageList.size() - 1, url);
                } else {
                    ToastUtil.showToast(response.errorMsg());
                }

                Log.e("===", "se=" + uploadedCount);
                Log.e("===", "up=" + uploadTotal);

                // Refreshes only after every file in the batch has answered. With 3 files, counts
                // 1 and 2 pass through; the third resets both counters to 0 and posts what=1.
                if (uploadTotal == uploadedCount) {
                    uploadTotal = 0;
                    uploadedCount = 0;
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors count toward the batch too, so a failed file does not keep the
                // grid from refreshing.
                uploadedCount++;

                Log.e("===", "se=" + uploadedCount);
                Log.e("===", "up=" + uploadTotal);

                if (uploadTotal == uploadedCount) {
                    uploadTotal = 0;
                    uploadedCount = 0;
                    handler.sendEmptyMessage(1);
                }
            }
        }));
    }

    /**
     * The gallery configured in configurePicker, which pickImage and onPermissionsGranted open.
     */
    private PictureSelectionModel picker;

    /**
     * 配置Picker
     */
    public void configurePicker() {
        // Allows 0 to 5 images per pick in multiple-selection mode, with a camera button and
        // compression. Crop settings are given, but cropping is turned off.
        picker = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(5)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .compressGrade(3)// luban压缩档次
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(4)
                .glideOverride(200, 200)// int glide 加载宽高
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(100)
                .compressMaxKB(4)//压缩最大值kb
                .cropWH(1, 1)// 裁剪宽高比
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
        ;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CHOOSE_REQUEST is handled; any other code ends after the superclass call.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // Set before any upload starts, so every callback compares against the full
                    // batch size. An empty or null selection starts nothing and leaves the
                    // counters unchanged.
                    uploadTotal = selectList.size();

                    for (int i = 0; i < selectList.size(); i++) {
                        uploadImage(selectList.get(i).getPath());
                    }
                }
                break;
        }
    }


    /**
     * 加载举报类型
     *
     * @param openDialog
     */
    public void loadReportTypes(final boolean openDialog) {
        // When openDialog is true the dialog opens once the types load; when false they are only
        // cached. A null result leaves reportTypes unchanged, and errors are silent.
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getReportTypeList(),
                new ServerErrorListener<ResponseList<ReportType>>() {
                    @Override
                    public void onResult(ResponseList<ReportType> response) {
                        if (response.result != null) {
                            reportTypes = response.result;
                            if (openDialog) showReportTypeDialog();
                        }
                    }

                    @Override
                    public void onServerError(ResponseList<ReportType> response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }
}
