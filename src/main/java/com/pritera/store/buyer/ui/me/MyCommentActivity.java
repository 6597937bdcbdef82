/*
 * Lists the signed-in user's own comments below a header showing their profile and comment count.
 * Comments are paged through a RefreshListController, and initList requests the first page. Each
 * row shows its score, up to three images that open a full-screen viewer, and a nested list of
 * goods comments. The edit button records the row's position and opens OrderCommentActivity. A
 * MyComment later posted on RxBus triggers a refetch of that comment by id, and the result
 * replaces the recorded row.
 */
package com.pritera.store.buyer.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.store.buyer.LocalDataManager;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ContentMyCommentBinding;
import com.pritera.store.buyer.databinding.MyCommentItemBinding;
import com.pritera.store.buyer.databinding.MyCommentListItemBinding;
import com.pritera.store.buyer.model.GoodsComment;
import com.pritera.store.buyer.model.MyComment;
import com.pritera.store.buyer.model.User;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.ResponseResult;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxBus;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ErrorListener;
import com.pritera.store.buyer.rx.subscriber.ResultListener;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.ui.order.OrderCommentActivity;
import com.pritera.store.buyer.ui.photoview.ImageViewPagerActivity;
import com.pritera.store.buyer.util.ImageLoader;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListController;
import com.garvario.recyclerrefresh.SimpleListController;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends TitleTemplateActivity implements ListContract.ItemBinder<MyComment>, ListContract.LoadMoreListener{

    private ContentMyCommentBinding contentBinding;
    /**
     * Holds the loaded comments; refreshComment changes its data list in place and redraws one
     * row.
     */
    private RefreshListController adapter;
    // Position of the comment opened for editing; replaced when the edited comment is posted back
    private int selectedPosition;

    @Override
    public String getTitleText() {
        return "我的评论";
    }

    @Override
    public View createContentView() {
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_my_comment, null, false);
        // Order matters: the header is bound first, initList starts the first request, and then
        // the RxBus listener is registered.
        bindUser();
        initList();
        observeCommentUpdates();
        return contentBinding.getRoot();
    }

    private void bindUser() {
        User user = LocalDataManager.getInstance().getUser();
        // With no stored user the header is left unbound and no avatar is loaded.
        if(user != null){
            contentBinding.setUser(user);
            ImageLoader.loadAvatar(contentBinding.circleImageView, user.avatarUrl);
        }
    }

    private void initList() {
        adapter = RefreshListController.create(this, this)
                .attachRefresh(contentBinding.swipeRefreshLayout, contentBinding.recyclerView)
                .build();
        // Starts the first page here.
        onLoadMore();
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_my_comment, null, false);
    }

    @Override
    public void bindBinding(final MyComment comment, ViewDataBinding binding, int position) {
        // The cast holds because createBinding always inflates item_my_comment.
        final MyCommentItemBinding myCommentItemBinding = (MyCommentItemBinding) binding;
        myCommentItemBinding.setMyComment(comment);
        myCommentItemBinding.commentView.setScore(comment.score);
        myCommentItemBinding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up from the item when the button is tapped, not taken
                // from the bind-time position argument.
                selectedPosition = adapter.indexOfItem(comment);

                Intent intent = new Intent(MyCommentActivity.this, OrderCommentActivity.class);
                intent.putExtra("EXTRA_KEY_OBJECT", comment);
                startActivity(intent);
            }
        });

        // Empty image fields are skipped, so the list is packed: with only commentImg2 and
        // commentImg3 set, it holds two URLs at indexes 0 and 1.
        final List<String> imageUrls = new ArrayList<String>();
        if (!TextUtils.isEmpty(comment.commentImg1)) {
            imageUrls.add(comment.commentImg1);
        }
        if (!TextUtils.isEmpty(comment.commentImg2)) {
            imageUrls.add(comment.commentImg2);
        }
        if (!TextUtils.isEmpty(comment.commentImg3)) {
            imageUrls.add(comment.commentImg3);
        }
        // The three image views pass fixed indexes 0, 1 and 2 into that packed list.
        myCommentItemBinding.commentImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePreview(imageUrls, 0);
            }
        });
        myCommentItemBinding.commentImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePreview(imageUrls, 1);
            }
        });
        myCommentItemBinding.commentImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePreview(imageUrls, 2);
            }
        });

        // A new nested controller is built on every bind. Its load-more does nothing, because all
        // goods comments arrive with the parent comment and are set at once.
        SimpleListController.create(
                new ListContract.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {

                    }
                },
                new ListContract.ItemBinder<GoodsComment>() {
                    @Override
                    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_list_my_comment, null, false);
                    }

                    @Override
                    public void bindBinding(GoodsComment goodsComment, ViewDataBinding binding, int position) {
                        MyCommentListItemBinding listItemBinding = (MyCommentListItemBinding) binding;
                        listItemBinding.setGoodsComment(goodsComment);
                    }
                }
        )
                .attachVertical(myCommentItemBinding.itemRecyclerView)
                .build()
                .setData(comment.goodsComments);
    }

    @Override
    public void onLoadMore() {
        disposables.add(
                RxUtils.subscribeWithLoading(
                        this,
                        StoreApiClient.getStoreService().getCommentList(
                                adapter.nextPage(),
                                adapter.getPageSize()
                        ),
                        new ErrorListener<ResponseResult<MyComment>>() {
                            @Override
                            public void onResult(ResponseResult<MyComment> response) {
                                // Uses the server's total rather than the number loaded, e.g. a
                                // totalCount of 12 gives "已贡献12条评论".
                                contentBinding.totalCount.setText("已贡献" + response.result.totalCount + "条评论");
                                adapter.setData(response.result.data);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Rolls the page counter back, so the next request asks for the
                                // same page again.
                                adapter.rollbackPage();
                            }
                        }
                )
        );
    }

    private void showImagePreview(List<String> imageUrls, int index) {
        Intent intent = new Intent(this, ImageViewPagerActivity.class);
        // The raw cast is valid because imageUrls is always built as an ArrayList in bindBinding.
        intent.putStringArrayListExtra("EXTRA_KEY_URLS", (ArrayList)imageUrls);
        intent.putExtra("EXTRA_KEY_INDEX", index);
        startActivity(intent);
    }

    private void observeCommentUpdates() {
        disposables.add(
                RxBus.getInstance().subscribe(MyComment.class, new Consumer<MyComment>() {
                    @Override
                    public void accept(MyComment myComment) throws Exception {
                        refreshComment(myComment);
                    }
                })
        );
    }

    /**
     * Fetches a fresh copy by the posted comment's id and writes it at selectedPosition, the row
     * whose edit button was tapped last. Only that row is redrawn.
     */
    private void refreshComment(MyComment comment) {
        disposables.add(
                RxUtils.subscribeWithCallback(
                        StoreApiClient.getStoreService().commentGet(comment.id),
                        new ResultListener<Response<MyComment>>() {
                            @Override
                            public void onResult(Response<MyComment> response) {
                                adapter.getDataList().set(selectedPosition, response.result);
                                adapter.notifyItemChangedAt(selectedPosition);
                            }
                        }
                )
        );
    }
}
