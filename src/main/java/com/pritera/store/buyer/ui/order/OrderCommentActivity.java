/*
 * Lets a buyer post a new review for an order or edit an existing one, with the mode set by the
 * intent extra: an OrderInfo means adding and a MyComment means editing. createContentView reads
 * that extra, builds a photo strip of up to three slots and one good/bad row per goods item, then
 * fetches the shop info. Each photo slot is a string, either an uploaded path or an "add_photo"
 * placeholder. Tapping a placeholder stores its position in photoIndex and uses that position as
 * the picker request code; onActivityResult then uploads the picked file and writes the returned
 * path into that slot. onClick checks the score, the text and every item's rating, then posts one
 * form to commentAdd or commentEdit.
 */
package com.pritera.store.buyer.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ItemAddImageBinding;
import com.pritera.store.buyer.databinding.OrderCommentGoodsItemBinding;
import com.pritera.store.buyer.databinding.BottomSheetBinding;
import com.pritera.store.buyer.databinding.OrderCommentBinding;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.util.TintUtils;
import com.pritera.store.buyer.util.ToastUtil;
import com.pritera.store.buyer.model.Evaluable;
import com.pritera.store.buyer.model.MyComment;
import com.pritera.store.buyer.model.OrderInfo;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.rx.RxBus;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ResultListener;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.garvario.recyclerrefresh.SimpleListController;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderCommentActivity extends TitleTemplateActivity implements View.OnClickListener{

    private OrderCommentBinding binding;
    private OrderInfo orderInfo;
    /**
     * Set only in edit mode, from the intent extra; when both this and orderInfo are null the
     * screen finishes.
     */
    private MyComment comment;
    /**
     * Holds the photo slots in display order; onClick copies this list to build the commentImg
     * fields.
     */
    private SimpleListController<String> photoAdapter;
    /**
     * Position of the slot being filled. It is also the picker request code and is compared
     * against requestCode in onActivityResult, so it must not change between opening the picker
     * and getting the result.
     */
    private int photoIndex;
    /**
     * Set when an add cell is tapped. A successful upload clears it and appends a new add cell,
     * but only while fewer than three slots exist.
     */
    private boolean addPhotoPending = false;
    /**
     * Items rated on this screen, taken from the order's goods or the comment's goodsComments. The
     * row click listeners change each entry's status, and onClick reads it.
     */
    private ArrayList<Evaluable> goodsList = new ArrayList<>();

    /**
     * Highlights the good option with the theme color and greys out the bad option;
     * setGoodsEvaluationBad does the reverse, so after either call a row shows one highlighted
     * choice.
     */
    private void setGoodsEvaluationGood(final OrderCommentGoodsItemBinding goodsBinding) {
        goodsBinding.goodLayout.setSelected(true);
        TintUtils.setBackgroundTintedSelected(goodsBinding.goodLayout, this, R.color.selecttor_nomal_color);
        goodsBinding.goodText.setTextColor(TintUtils.getThemeColor(this));
        TintUtils.setTintedImage(this, goodsBinding.goodIcon, R.drawable.ic_evaluation_1_gray);

        goodsBinding.badLayout.setSelected(false);
        TintUtils.setBackgroundTintedSelected(goodsBinding.badLayout, this, R.color.selecttor_nomal_color);
        goodsBinding.badText.setTextColor(ContextCompat.getColor(this, R.color.evaluation_EAEAEA));
        TintUtils.setTintedImageWithColor(this, goodsBinding.badIcon, R.drawable.ic_evaluation_0_red, ContextCompat.getColor(this, R.color.evaluation_EAEAEA));
    }

    /**
     * Uploads the file as a multipart form part named "file". On success the server path replaces
     * the slot at photoIndex. Example: the strip is [A, add_photo] and the user fills slot 1 with
     * B, giving [A, B]; size 2 is under 3 and the flag is set, so a new add cell is appended: [A,
     * B, add_photo].
     */
    private void uploadPhoto(String imageFilePath) {
        File file = new File(imageFilePath);
        MediaType mediaType;
        // The MIME type is chosen by suffix only: names ending in "png" are sent as image/png, and
        // every other name as image/jpeg.
        if (file.getName().endsWith("png")) {
            mediaType = MediaType.parse("image/png");
        } else {
            mediaType = MediaType.parse("image/jpeg");
        }

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(mediaType, file))
                .build();

        disposables.add(RxUtils.subscribeWithLoading(
                this,
                StoreApiClient.getStoreService().photoUpload(requestBody),
                new ResultListener<Response<String>>() {
                    @Override
                    public void onResult(Response<String> result) {
                        if (result.success) {
                            String path = result.result;
                            photoAdapter.getDataList().set(photoIndex, path);
                            photoAdapter.notifyItemChangedAt(photoIndex);
                            // Stops at three slots. When the third photo is filled, no new add
                            // cell appears.
                            if (photoAdapter.getDataList().size() < 3 && addPhotoPending) {
                                addPhotoPending = false;
                                photoAdapter.insertItem(photoAdapter.getDataList().size(), "add_photo");
                            }
                        } else {
                            ToastUtil.showToast(result.errorMsg());
                        }
                    }
                }));
    }

    private void setGoodsEvaluationBad(final OrderCommentGoodsItemBinding goodsBinding) {
        goodsBinding.badLayout.setSelected(true);
        TintUtils.setBackgroundTintedSelected(goodsBinding.badLayout, this, R.color.selecttor_nomal_color);
        goodsBinding.badText.setTextColor(TintUtils.getThemeColor(this));
        TintUtils.setTintedImage(this, goodsBinding.badIcon, R.drawable.ic_evaluation_0_red);

        goodsBinding.goodLayout.setSelected(false);
        TintUtils.setBackgroundTintedSelected(goodsBinding.goodLayout, this, R.color.selecttor_nomal_color);
        goodsBinding.goodText.setTextColor(ContextCompat.getColor(this, R.color.evaluation_EAEAEA));
        TintUtils.setTintedImageWithColor(this, goodsBinding.goodIcon, R.drawable.ic_evaluation_1_gray, ContextCompat.getColor(this, R.color.evaluation_EAEAEA));
    }

    /**
     * Bottom sheet for choosing camera or gallery. requestCode is forwarded unchanged as the
     * picker's request code. The sheet is dismissed after the picker is launched.
     */
    private void showImageSourceDialog(final int requestCode) {
        final BottomSheetBinding sheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet, null, false);
        final Dialog sheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        sheetDialog.setContentView(sheetBinding.getRoot());
        sheetDialog.setCancelable(true);
        sheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        sheetDialog.show();

        sheetBinding.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera(requestCode);
                sheetDialog.dismiss();
            }
        });

        sheetBinding.galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery(requestCode);
                sheetDialog.dismiss();
            }
        });

        sheetBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();
            }
        });
    }

    /**
     * Takes one image with the camera; the result comes back to onActivityResult under the given
     * request code.
     */
    private void openCamera(int requestCode) {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);
    }

    /**
     * Both modes use the same extra key, and the runtime type of the extra selects the mode.
     */
    private void readIntentExtras() {
        Serializable extra = getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        if (extra instanceof MyComment) {
            comment = (MyComment)extra;
        }
        if (extra instanceof OrderInfo) {
            orderInfo = (OrderInfo)extra;
        }
        if (comment == null && orderInfo == null) {
            finish();
        }
    }

    /**
     * Must run after readIntentExtras, because it reads comment and orderInfo to seed the photos,
     * the goods rows and the restored form values.
     */
    private void initGoodsViews() {
        TintUtils.setBackgroundTinted(binding.commentText, this);
        photoAdapter = SimpleListController.create(null, createPhotoAdapter())
                .attachHorizontal(binding.commentImageList)
                .build();
        // "add_photo" 为添加图片按钮的占位项
        List<String> photos = new ArrayList<>();
        // Restores non-empty images in order and skips blank ones. Example: only commentImg1 and
        // commentImg3 set gives [img1, img3, add_photo]; all three set gives no add cell.
        if (comment != null) {
            if (!TextUtils.isEmpty(comment.commentImg1)) {
                photos.add(comment.commentImg1);
            }
            if (!TextUtils.isEmpty(comment.commentImg2)) {
                photos.add(comment.commentImg2);
            }
            if (!TextUtils.isEmpty(comment.commentImg3)) {
                photos.add(comment.commentImg3);
            }
            if (photos.size() < 3) {
                photos.add("add_photo");
            }
        } else {
            photos.add("add_photo");
        }

        photoAdapter.setData(photos);

        if(orderInfo != null) {
            goodsList.addAll(orderInfo.goods);
        }

        if (comment != null) {
            goodsList.addAll(comment.goodsComments);
            // The score is truncated to an int before it sets the star view.
            binding.starView.setCurrentClick((int)comment.score);
            binding.commentEdit.setText(comment.commentText);
            // Puts the caret at the end of the restored text; null text puts it at 0.
            binding.commentEdit.setSelection(comment.commentText != null ? comment.commentText.length() : 0);
            // The box is checked when isAnonymous is 1. onClick maps checked back to 1, so an edit
            // round-trips the same value.
            binding.anonymityCheckBox.setChecked(comment.isAnonymous == 1);
        }

        // Each item gets its own inflated row. Its listeners capture that item, so a tap changes
        // the rating only for that item.
        for (final Evaluable evaluable : goodsList) {
            final OrderCommentGoodsItemBinding goodsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_order_comment_goods, null, false);
            goodsBinding.goodsName.setText(evaluable.getGoodsName());
            // A status of 0 draws the bad style and any other value draws the good style; only the
            // click listeners change the stored status.
            if (evaluable.getEvaluationStatus() == 0) {
                setGoodsEvaluationBad(goodsBinding);
            } else {
                setGoodsEvaluationGood(goodsBinding);
            }
            goodsBinding.badLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    evaluable.setEvaluationStatus(0);
                    setGoodsEvaluationBad(goodsBinding);
                }
            });
            goodsBinding.goodLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    evaluable.setEvaluationStatus(1);
                    setGoodsEvaluationGood(goodsBinding);
                }
            });
            binding.goodsListLayout.addView(goodsBinding.getRoot());
        }

        // Tapping commentText runs this activity's onClick, which validates and submits.
        binding.commentText.setOnClickListener(this);
    }

    /**
     * Each slot is bound by its string. A placeholder shows the add image with no delete button; a
     * real path loads the image and shows delete. Each listener captures the position at bind
     * time.
     */
    private ItemBinder<String> createPhotoAdapter() {
        return new ItemBinder<String>() {
            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int position) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_add_image, null, false);
            }

            @Override
            public void bindBinding(String item, ViewDataBinding viewDataBinding, final int position) {
                ItemAddImageBinding itemBinding = (ItemAddImageBinding)viewDataBinding;
                if (item.equals("add_photo")) {
                    itemBinding.deleteButton.setVisibility(View.GONE);
                    // Bound views are reused, so listeners from a previous binding are cleared
                    // here.
                    itemBinding.deleteButton.setOnClickListener(null);
                    itemBinding.imageView.setImageResource(R.mipmap.add_image);
                    itemBinding.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addPhotoPending = true;
                            // The position becomes both photoIndex and the picker request code;
                            // onActivityResult matches them.
                            photoIndex = position;
                            showImageSourceDialog(photoIndex);
                        }
                    });
                } else {
                    ImageLoader.loadImage(itemBinding.imageView, item);
                    itemBinding.imageView.setOnClickListener(null);
                    itemBinding.deleteButton.setVisibility(View.VISIBLE);
                    itemBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Delete turns the slot back into a placeholder in place, so the other
                            // slots keep their positions and photoIndex values stay valid.
                            photoAdapter.getDataList().set(position, "add_photo");
                            photoAdapter.notifyItemChangedAt(position);
                        }
                    });
                    // The hint is hidden as soon as any real photo is bound.
                    binding.hintTextLayout.setVisibility(View.GONE);
                }

            }
        };
    }

    /**
     * Opens the image gallery with single selection and compression on; the pick returns to
     * onActivityResult under requestCode.
     */
    public void openGallery(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4) //图片列表每行数量
                .selectionMode(1) //选择模式
                .previewImage(true) //预览图片 true or false
                .previewVideo(false) //预览视频 true or false
                .isCamera(false) //是否显示拍照按钮 true or false
                .enablePreviewAudio(false)
                .compressGrade(3) //图片压缩档次
                .isCamera(false) //是否显示拍照按钮 true or false
                .isZoomAnim(true) //图片列表点击缩放效果
                .sizeMultiplier(0.5f) // glide 加载图片大小
                .setOutputCameraPath("/CustomPath") //自定义拍照保存路径
                .enableCrop(false) //是否裁剪 true or false
                .compress(true) //是否压缩 true or false
                .compressMode(4) //压缩模式
                .glideOverride(200, 200) //Glide加载图片的大小
                .hideBottomControls(false) //是否隐藏底部控制栏
                .isGif(true) //是否显示gif图片
                .openClickSound(false)//是否开启点击声音 true or false
                .compressMaxKB(200)//压缩最大值kb
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(requestCode);
    }

    @Override
    public String getTitleText() {
        return "发表评论";
    }

    @Override
    public View createContentView() {
        // The binding must exist before initGoodsViews, and readIntentExtras must run first
        // because both of the later calls read comment and orderInfo.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_order_comment, null, false);
        readIntentExtras();
        initGoodsViews();
        onLoadMore();
        return binding.getRoot();
    }

    @Override
    public void onLoadMore() {
        // The shop id comes from the order, and a comment's shopId overrides it. With neither, -1
        // is sent. Server errors and failures are ignored, so the shop header simply stays
        // unbound.
        int shopId = orderInfo != null ? orderInfo.shopId : -1;
        shopId = comment != null ? comment.shopId : shopId;
        disposables.add(RxUtils.subscribeWithCallback(
                StoreApiClient.getStoreService().getShopInfo(shopId),
                new ServerErrorListener<Response<ShopInfo>>() {
                    @Override
                    public void onResult(Response<ShopInfo> result) {
                        binding.setShopInfo(result.result);
                    }

                    @Override
                    public void onServerError(Response<ShopInfo> shopInfoResponse) {}

                    @Override
                    public void onError(Throwable t) {}
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求码即为图片所在的位置
        if (requestCode == photoIndex) {
            // Only the first returned item is uploaded; a null or empty list does nothing.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                uploadPhoto(selectList.get(0).getPath());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The form is built field by field. Add mode sends orderId, edit mode sends id, and the
        // checks below return early with a toast.
        FormBody.Builder builder = new FormBody.Builder();
        if (orderInfo != null) {
            builder.add("orderId", "" +orderInfo.id);
        }
        if (comment != null) {
            builder.add("id", "" +comment.id);
        }
        int score = binding.starView.getOrderGrade();

        // A grade of 0 means no star was chosen.
        if (score == 0) {
            ToastUtil.showToast("请评分");
            return;
        }

        // The text is trimmed before it is checked and sent.
        String text = binding.commentEdit.getText().toString().trim();

        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast("请输入评价");
            return;
        }

        // Length is counted in chars after trimming. Example: "  good  " trims to 4 and is
        // rejected; 8 or more passes.
        if (text.length() < 8) {
            ToastUtil.showToast("请输入评价(至少输入8个字)");
            return;
        }

        // Checked maps to 1 (anonymous), which matches how the box is restored from isAnonymous.
        int anonymous = binding.anonymityCheckBox.isChecked() ? 1 : 0;

        builder.add("sorce", "" + score);
        builder.add("commentText", "" +text);
        builder.add("isAnonymous", "" +anonymous);
        List<String> photoUrls = new ArrayList<>(photoAdapter.getDataList());
        // Placeholder entries are dropped from a copy, so only uploaded paths are sent and the shown
        // strip keeps its add cell. Fields are numbered from 0, so two photos become commentImg0
        // and commentImg1.
        photoUrls.removeAll(Collections.singleton("add_photo"));
        if (photoUrls.size() > 0) {
            for (int i = 0; i < photoUrls.size(); i++) {
                builder.add("commentImg" + i, photoUrls.get(i));
            }
        }

        // Items are sent as indexed fields. In add mode item 0 becomes goodsComments[0].goodsId;
        // in edit mode it becomes goodsComments[0].id. Any item still at -1 stops the submit.
        for (int i = 0; i < goodsList.size(); i++) {
            Evaluable evaluable = goodsList.get(i);
            if (evaluable.getEvaluationStatus() == -1) {
                ToastUtil.showToast("请评价商品");
                return;
            }

            if (orderInfo != null) {
                builder.add("goodsComments[" +i  + "].goodsId", "" +evaluable.getId());
            } else {
                builder.add("goodsComments[" + i + "].id" , "" + evaluable.getId());
            }

            // A skuId of 0 is left out of the form.
            if(evaluable.getSkuId() != 0){
                builder.add("goodsComments[" + i + "].skuId" , "" + evaluable.getSkuId());
            }
            builder.add("goodsComments[" + i + "].evaluationStatus" , "" + evaluable.getEvaluationStatus());
        }
        io.reactivex.Flowable<Response<Object>> observable = null;
        // The endpoint follows the mode. If both objects were set, the edit call would replace the
        // add call.
        if (orderInfo != null) {
            observable = StoreApiClient.getStoreService().commentAdd(builder.build());
        }
        if (comment != null) {
            observable = StoreApiClient.getStoreService().commentEdit(builder.build());
        }
        disposables.add(RxUtils.subscribeWithLoading(this, observable, new ServerErrorListener<Response<Object>>() {
            @Override
            public void onResult(Response<Object> result) {
                // In edit mode the MyComment is posted on RxBus before closing. It shares its
                // goods entries with goodsList, so their rating changes are included, but its
                // score, text and images are not updated here.
                ToastUtil.showToast(result.errorMsg);
                if (orderInfo == null) {
                    RxBus.getInstance().post(comment);
                }
                finish();
            }

            @Override
            public void onServerError(Response<Object> objectResponse) {}

            @Override
            public void onError(Throwable t) {}
        }));

    }
}
