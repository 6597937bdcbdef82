/*
 * Shows a shop's buyer reviews in a swipe-refresh list with paging, filtered by a four-button
 * radio group. onCreateView builds a RefreshListController from a load callback and an item
 * binder, then starts the first refresh. Each load callback requests both the review summary for
 * the header and the next page of comments for the current commentType. Changing the filter sets
 * that shared field, resets the page to 0 and refreshes. Each row shows a star score, a
 * four-column picture grid and clickable goods-name labels that open the goods detail screen.
 */
package com.pritera.store.buyer.ui.home;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.FragmentCommentBinding;
import com.pritera.store.buyer.databinding.ItemCommentBinding;
import com.pritera.store.buyer.model.ShopComment;
import com.pritera.store.buyer.model.TotalGoodsComment;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.ResponseResult;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ResultListener;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.ui.LoadingFragment;
import com.pritera.store.buyer.ui.category.GoodsDetailActivity;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.util.ScreenUtil;
import com.pritera.store.buyer.util.UserPrefs;
import com.pritera.store.buyer.view.FlowLayout;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;
import com.garvario.recyclerrefresh.ListContract.LoadMoreListener;
import com.garvario.recyclerrefresh.RefreshListController;

import java.util.List;

/**
 * 描述：店铺评价
 */

public class ShopCommentFragment extends LoadingFragment {


    /**
     * Owns paging and list data for the reviews; it is assigned in onCreateView before
     * setupTypeFilter installs the listener that uses it.
     */
    private RefreshListController<ShopComment> commentList;
    private FragmentCommentBinding binding;
    /**
     * Review category sent as the type argument of getShopCommentList; rb1..rb4 map to 0..3, and
     * it starts at 0, the value rb1 maps to.
     */
    private int commentType = 0;

    private void setupTypeFilter() {
        binding.rgCommentType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the four buttons leaves commentType unchanged, but the list is
                // still reset and refreshed below.
                switch (checkedId) {
                    case R.id.rb1:
                        commentType = 0;
                        break;
                    case R.id.rb2:
                        commentType = 1;
                        break;
                    case R.id.rb3:
                        commentType = 2;
                        break;
                    case R.id.rb4:
                        commentType = 3;
                        break;
                }
                //重新获取列表
                commentList.setPage(0);
                // The page is set back to 0 first, so the new filter's list is paged from the
                // start rather than continuing the previous filter's page count.
                commentList.refresh();
            }
        });
    }

    /**
     * Both requests run on every load, so the header totals are fetched again with each page, not
     * only once.
     */
    private LoadMoreListener createLoadListener() {
        return new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e("8", "loadData()");
                loadTotalCounts();
                loadComments();
            }
        };
    }

    private ItemBinder<ShopComment> createItemDelegate() {
        return new ItemBinder<ShopComment>() {
            @Override
            public ViewDataBinding createBinding(ViewGroup container, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_comment, container, false);
            }

            @Override
            public void bindBinding(final ShopComment comment, ViewDataBinding binding, int position) {
                Log.e("8", "updateView");
                ItemCommentBinding itemBinding = (ItemCommentBinding) binding;
                itemBinding.setComment(comment);
                itemBinding.viewStar.setScore(comment.score);
                FlowLayout flowLayout = itemBinding.flowLayout;
                // Holders are recycled, so the name labels and pictures from the previously bound
                // comment must be removed before adding this one's.
                flowLayout.removeAllViews();
                // Clearing the adapter matters when this comment has no pictures: otherwise the
                // recycled grid would keep showing the previous comment's images.
                itemBinding.rvPictures.setAdapter(null);
                List<ShopComment.ShopCommentImage> goodsComments = comment.goodsComments;
                if (goodsComments != null && goodsComments.size() > 0) {
                    Log.e("8", "position=" + position + ",size=" + goodsComments.size());
                    // Four columns, matching the division by 4 that sizes each image in
                    // createHolder.
                    itemBinding.rvPictures.setLayoutManager(new GridLayoutManager(getContext(), 4));
                    itemBinding.rvPictures.setAdapter(new CommentImageAdapter(goodsComments));
                    for (int i = 0; i < goodsComments.size(); i++) {
                        Log.e("8", "添加第?个view" + i);
                        TextView textView = new TextView(getContext());
                        // A comma is appended to every name, including the last one.
                        textView.setText(goodsComments.get(i).name + ",");
                        textView.setTextColor(getResources().getColor(R.color.text_color_576b95));
                        textView.setPadding(5, 0, 5, 5);

                        textView.setGravity(Gravity.LEFT);
                        textView.setTextSize(11);
                        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Copied into a final local so each label's click listener opens its own
                        // goods entry rather than sharing one value.
                        final int goodsId = goodsComments.get(i).goodsId;
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getActivity().startActivity(GoodsDetailActivity.createIntent(getActivity(), goodsId));
                            }
                        });
                        flowLayout.addView(textView);
                    }
                }
            }
        };
    }


    //评论图片的adapter
    class CommentImageAdapter extends RecyclerView.Adapter<CommentImageAdapter.CommentImageHolder> {


        /**
         * Holds the comment's own list reference; getItemCount and bindHolder read it directly.
         */
        List<ShopComment.ShopCommentImage> items;

        public CommentImageAdapter(List<ShopComment.ShopCommentImage> items) {
            this.items = items;
        }
        @Override
        public CommentImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(CommentImageHolder holder, int position) {
            bindHolder(holder, position);
        }

        public CommentImageHolder createHolder(ViewGroup container, int viewType) {
            ImageView imageView = new ImageView(getContext());
            // Square cell size is the screen width minus 76dp, split four ways with integer
            // division. For example, a 1080 px screen at density 3 gives 76dp = 228 px, so (1080 -
            // 228) / 4 = 213 px per side.
            int itemWidth = (getResources().getDisplayMetrics().widthPixels - ScreenUtil.dpToPx(getContext(), 76f)) / 4;
            Log.e("8", "itemWidth=" + itemWidth);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth, itemWidth);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Padding is in raw pixels, not dp, so the gap between images varies with screen
            // density.
            imageView.setPadding(5, 5, 5, 5);
            imageView.setLayoutParams(params);
            return new CommentImageHolder(imageView);
        }

        public void bindHolder(CommentImageHolder holder, int position) {
            ShopComment.ShopCommentImage image = items.get(position);
            ImageLoader.loadGoodsImage(holder.imageView, image.url);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class CommentImageHolder extends RecyclerView.ViewHolder {

            ImageView imageView;

            public CommentImageHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView;
            }

        }
    }

    /**
     * Fetches the shop-wide review summary and shows it in the header binding and the header star
     * view. When success is false nothing in the header changes.
     */
    private void loadTotalCounts() {
        Log.e("8", "获取评价不同类别的数量  参数：shopID=" + UserPrefs.getShopId());
        // Subscriptions are collected in the inherited disposables container along with the
        // comment-list requests.
        disposables.add(
                RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getShopTotalComment(UserPrefs.getShopId()), new ResultListener<Response<TotalGoodsComment>>() {
                    @Override
                    public void onResult(Response<TotalGoodsComment> result) {
                        if (result.success) {
                            TotalGoodsComment totalComment = result.result;
                            Log.e("8", "获取评价不同类别的数量 onNext() 结果=" + totalComment);

                            binding.setComment(totalComment);
                            // totalScore is cast to float because the star view takes a float
                            // score.
                            binding.starView.setScore((float) totalComment.totalScore);
                        }
                    }
                }));
    }


    private void loadComments() {
        Log.e("8", "获取店铺评价列表 参数 店铺ID=" + UserPrefs.getShopId() + ",类型=" + commentType + ",pageSize=" + commentList.getPageSize() + ",page=" + commentList.getPage());
        // nextPage() is evaluated while the request is built, so the page counter moves before any
        // response arrives; onError rolls it back.
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getShopCommentList(commentList.nextPage(), commentList.getPageSize(),
                UserPrefs.getShopId(), commentType), new ServerErrorListener<ResponseResult<ShopComment>>() {
            @Override
            public void onResult(ResponseResult<ShopComment> result) {
                Log.e("8", "获取店铺评价列表: size=" + result.result.data.size() + "  data=" + String.valueOf(result.result.data));
                // The fetched page goes to the controller, which owns how it is combined with what
                // the list already shows.
                commentList.setData(result.result.data);
            }

            @Override
            public void onServerError(ResponseResult<ShopComment> errorResult) {
                // A server-reported error only shows its message; unlike onError, the page counter
                // is not rolled back here.
                Toast.makeText(getActivity(), errorResult.errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable throwable) {
                // Undoes the page advance from nextPage(), so the next load asks for the same page
                // again.
                commentList.rollbackPage();
                Log.e("8", "获取店铺评价列表 onError" + throwable.getMessage());
            }
        }));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comment, container, false);
        // The controller calls createLoadListener's callback to fetch data and
        // createItemDelegate's binder to build and fill each review row.
        commentList = RefreshListController.create(createLoadListener(), createItemDelegate())
                .attachRefresh(binding.swipeRefreshLayout, binding.commentsRecyclerView)
                .setEnabled(true, true)
                .build();
        // The first refresh happens here, before the filter listener is installed, so the initial
        // list uses commentType 0.
        commentList.refresh();
        setupTypeFilter();
        return binding.getRoot();
    }
}
