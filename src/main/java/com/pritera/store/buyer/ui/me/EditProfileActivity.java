/*
 * Edits the buyer's avatar, nickname and gender and saves them through the store service. The user
 * object, loaded from LocalDataManager in onLoadMore, is the shared state: the avatar upload
 * writes its URL, the gender radios write its gender, and saveProfile copies in the trimmed
 * nickname before sending it. Picking an avatar opens the picture selector under request code 1,
 * and onActivityResult starts the upload. A successful save hands the user to LocalDataManager and
 * closes the screen.
 */
package com.pritera.store.buyer.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.LocalDataManager;
import com.pritera.store.buyer.databinding.ContentEditProfileBinding;
import com.pritera.store.buyer.model.User;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ErrorListener;
import com.pritera.store.buyer.rx.subscriber.ResultListener;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.util.TintUtils;
import com.pritera.store.buyer.util.ToastUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditProfileActivity extends TitleTemplateActivity {

    private ContentEditProfileBinding contentBinding;
    /**
     * Not null after onLoadMore, which falls back to a new User when nothing is stored. The
     * listeners and saveProfile rely on this.
     */
    private User user;

    @Override
    public String getTitleText() {
        return "编辑资料";
    }

    @Override
    public View createContentView() {
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_edit_profile, null, false);
        setupListeners();
        onLoadMore();
        return contentBinding.getRoot();
    }

    @Override
    public void onLoadMore() {
        user = LocalDataManager.getInstance().getUser();
        if (user != null) {
            ImageLoader.loadAvatar(contentBinding.avatarImage, user.avatarUrl);
            contentBinding.nicknameInput.setText(user.nickName);
            // Gender 1 checks male and gender 2 checks female; any other value leaves both radios
            // unchecked.
            if (user.gender == 1) {
                contentBinding.maleRadio.setChecked(true);
            } else if (user.gender == 2) {
                contentBinding.femaleRadio.setChecked(true);
            }
        } else {
            user = new User();
        }
    }

    public void pickAvatar() {
        // Opens the gallery limited to one image, with a camera option and compression, and
        // returns the result under request code 1.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(1)
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .compressGrade(3)// luban压缩档次
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(4)
                .glideOverride(200, 200)// glide 加载宽高
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .compressMaxKB(200)//压缩最大值kb
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(1);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1 is the picker's result; any other code is handled by the superclass call
        // above.
        if (requestCode == 1) {
            // 图片选择结果回调
            List<LocalMedia> selectedList = PictureSelector.obtainMultipleResult(data);
            if (selectedList != null && selectedList.size() > 0) {
                // Each selected item with a non-empty path is uploaded. The selector allows one
                // item, so one upload starts.
                for (LocalMedia media : selectedList) {
                    if (!TextUtils.isEmpty(media.getPath())) {
                        uploadAvatar(media.getPath());
                    }
                }
            }
        }
    }

    private void uploadAvatar(String avatarPath) {

        File file = new File(avatarPath);
        MediaType mediaType = null;
        // Chooses the part type from the file name: "a.png" is sent as image/png, and anything
        // else, such as "a.webp", as image/jpeg.
        if (file.getName().endsWith("png")) {
            mediaType = MediaType.parse("image/png");
        } else {
            mediaType = MediaType.parse("image/jpeg");
        }
        // Sent as a multipart form with the file in a part named "file".
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(mediaType, file))
                .build();
        disposables.add(RxUtils.subscribeWithLoading(this, StoreApiClient.getStoreService().photoUpload(body), new ResultListener<Response<String>>() {
            @Override
            public void onResult(Response<String> response) {
                if (response.success) {
                    // The returned URL changes the avatar only in memory; the server and
                    // LocalDataManager receive it only when saveProfile succeeds.
                    user.avatarUrl = response.result;
                    ImageLoader.loadAvatar(contentBinding.avatarImage, user.avatarUrl);
                } else {
                    // A failed upload keeps the previous avatar URL.
                    ToastUtil.showToast(response.errorMsg());
                }
            }
        }));
    }

    private void setupListeners() {
        TintUtils.setRadioButtonTint(contentBinding.maleRadio, this, R.color.selecttor_nomal_color);
        TintUtils.setRadioButtonTint(contentBinding.femaleRadio, this, R.color.selecttor_nomal_color);
        TintUtils.setBackgroundTinted(contentBinding.saveButton, this);
        contentBinding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickAvatar();
            }
        });
        contentBinding.genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                // Both radios are re-tinted on every change, whichever one was picked.
                TintUtils.setRadioButtonTint(contentBinding.maleRadio, EditProfileActivity.this, R.color.selecttor_nomal_color);
                TintUtils.setRadioButtonTint(contentBinding.femaleRadio, EditProfileActivity.this, R.color.selecttor_nomal_color);
                // Maps the checked button to gender 1 or 2; any other id leaves gender unchanged.
                switch (id) {
                    case R.id.man:
                        user.gender = 1;
                        break;
                    case R.id.female:
                        user.gender = 2;
                        break;
                }
            }
        });
        contentBinding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProfile();
            }
        });
    }

    private void saveProfile() {
        // Checks run in the order avatar, nickname, gender. The first one that fails shows its
        // toast and stops the save.
        if (TextUtils.isEmpty(user.avatarUrl)) {
            ToastUtil.showToast("请选择一张图片作为头像");
            return;
        }
        if (TextUtils.isEmpty(contentBinding.nicknameInput.getText().toString().trim())) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        // Gender 0 is treated as not chosen.
        if (user.gender == 0) {
            ToastUtil.showToast("请选择性别");
            return;
        }
        // Stored trimmed, so "  abc " is saved as "abc".
        user.nickName = contentBinding.nicknameInput.getText().toString().trim();
        // Country, province and city are sent unchanged from the loaded user.
        disposables.add(RxUtils.subscribeWithLoading(this, StoreApiClient.getStoreService().updateUser(user.nickName, user.gender, user.country, user.province, user.city, user.avatarUrl), new ErrorListener<Response<Object>>() {
            @Override
            public void onResult(Response<Object> response) {
                if (response.success) {
                    ToastUtil.showToast(response.errorMsg());
                    // Only on success is the edited user handed to LocalDataManager.updateBuyer
                    // before the screen closes.
                    LocalDataManager.getInstance().updateBuyer(user);
                    finish();
                } else {
                    ToastUtil.showToast(response.errorMsg());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }
}
