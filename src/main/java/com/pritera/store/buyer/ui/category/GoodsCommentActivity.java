/*
 * Shows the paged reviews of one goods item, filtered by four tabs. onCreate reads the GoodsDetail
 * from the intent and wires the tabs. It builds the list controller with this activity as both the
 * item binder and the load-more listener, then starts the first page load and the per-tab count
 * request. commentType and selectedTab are shared state. onClick changes both and refreshes, and
 * onLoadMore sends commentType to the server and writes the returned total into the selected tab's
 * label.
 */
package com.pritera.store.buyer.ui.category;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ContentGoodsCommentBinding;
import com.pritera.store.buyer.databinding.ItemGoodsCommentBinding;
import com.pritera.store.buyer.model.GoodsComment;
import com.pritera.store.buyer.model.GoodsDetail;
import com.pritera.store.buyer.model.TotalGoodsComment;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.ResponseResult;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ResultListener;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListController;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentActivity extends TitleTemplateActivity implements View.OnClickListener, ListContract.ItemBinder<GoodsComment>, ListContract.LoadMoreListener {
    private ContentGoodsCommentBinding contentBinding;
    private GoodsDetail goodsDetail;
    private RefreshListController<GoodsComment> refreshHelper;
    /**
     * Takes the values 0 to 3, matching tabs type0 to type3, and is sent as the filter in
     * listComment.
     */
    private int commentType = 0;
    /**
     * Tracks which tab view is highlighted. onClick compares against it, and onLoadMore uses its
     * id to pick which label gets the new total.
     */
    private TextView selectedTab;

    private void bindImageClick(View view, final List<String> imageList, final int index) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewImages(imageList, index);
            }
        });
    }

    private void previewImages(List<String> imageList, int initIndex) {
    }

    private void loadTotalCount() {
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().totalGoodsComment(goodsDetail.id), new ResultListener<Response<TotalGoodsComment>>() {
            @Override
            public void onResult(Response<TotalGoodsComment> response) {
                TotalGoodsComment totalGoodsComment = response.result;
                contentBinding.type0.setText("全部(" + totalGoodsComment.totalEvaluateNum + ")");
                contentBinding.type1.setText("有图(" + totalGoodsComment.hasImageNum + ")");
                contentBinding.type2.setText("赞(" + totalGoodsComment.goodEvaluateNum + ")");
                contentBinding.type3.setText("踩(" + totalGoodsComment.badEvaluateNum + ")");
            }
        }));
    }

    private void initTabs() {
        contentBinding.type0.setOnClickListener(this);
        contentBinding.type1.setOnClickListener(this);
        contentBinding.type2.setOnClickListener(this);
        contentBinding.type3.setOnClickListener(this);
        selectedTab = contentBinding.type0;
        // The activity is passed twice, once as item binder and once as load-more listener.
        refreshHelper = RefreshListController.create(this, this).attachRefresh(contentBinding.swipeRefreshLayout, contentBinding.recyclerView).build();
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_goods_comment, null, false);
    }

    @Override
    public void bindBinding(GoodsComment data, ViewDataBinding binding, int position) {
        ItemGoodsCommentBinding commentBinding = (ItemGoodsCommentBinding) binding;
        commentBinding.setGoodsComment(data);
        commentBinding.commentView.setScore(data.score);

        // The three image fields are added in a fixed order, so index i matches child i of
        // commentImagesLayout.
        List<String> images = new ArrayList<>();
        images.add(data.commentImg1);
        images.add(data.commentImg2);
        images.add(data.commentImg3);
        bindImageClick(commentBinding.commentImagesLayout.getChildAt(0), images, 0);
        bindImageClick(commentBinding.commentImagesLayout.getChildAt(1), images, 1);
        bindImageClick(commentBinding.commentImagesLayout.getChildAt(2), images, 2);

        // Hides the divider only on the last loaded item; for example, with 10 items only position
        // 9 hides it. The else branch restores visibility on rows that are reused.
        if (position == refreshHelper.getDataList().size() - 1) {
            // 最后一个不显示分割线
            commentBinding.divider.setVisibility(View.GONE);
        } else {
            commentBinding.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getTitleText() {
        return "商品评价";
    }

    @Override
    public View createContentView() {
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_goods_comment, null, false);
        return contentBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the extra under the key "EXTRA_KEY_OBJECT". It must be set before the two requests
        // below, because both use goodsDetail.id.
        goodsDetail = (GoodsDetail)getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        initTabs();
        // The page load and the count request run independently. Both write tab labels, so the
        // selected tab shows whichever total arrives last.
        refreshHelper.refresh();
        loadTotalCount();
    }

    @Override
    public void onLoadMore() {
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().listComment(refreshHelper.nextPage(), refreshHelper.getPageSize(), goodsDetail.id, commentType)
                , new ServerErrorListener<ResponseResult<GoodsComment>>() {
            @Override
            public void onServerError(ResponseResult<GoodsComment> error) {
                refreshHelper.rollbackPage();
            }

            @Override
            public void onError(Throwable throwable) {
                refreshHelper.rollbackPage();
            }

            @Override
            public void onResult(ResponseResult<GoodsComment> data) {
                // Only the selected tab's label is overwritten, using totalCount from this page's
                // response. The other tabs keep the counts from loadTotalCount.
                switch (selectedTab.getId()) {
                    case R.id.type0:
                        contentBinding.type0.setText("全部(" + data.result.totalCount + ")");
                        break;
                    case R.id.type1:
                        contentBinding.type1.setText("有图(" + data.result.totalCount + ")");
                        break;
                    case R.id.type2:
                        contentBinding.type2.setText("赞(" + data.result.totalCount + ")");
                        break;
                    case R.id.type3:
                        contentBinding.type3.setText("踩(" + data.result.totalCount + ")");
                        break;
                }
                refreshHelper.setData(data.result.data);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // Clicking the tab that is already selected changes nothing and does not reload.
        if (v == selectedTab) {
            return;
        }

        switch (v.getId()) {
            case R.id.type0:
                commentType = 0;
                break;
            case R.id.type1:
                commentType = 1;
                break;
            case R.id.type2:
                commentType = 2;
                break;
            case R.id.type3:
                commentType = 3;
                break;
        }

        TextView oldSelectedTab = selectedTab;
        selectedTab = (TextView)v;

        // The previous tab goes back to dark text on a light background, and the new tab gets
        // white text on red.
        oldSelectedTab.setTextColor(Color.parseColor("#333333"));
        oldSelectedTab.setBackgroundColor(Color.parseColor("#EBF5FF"));
        selectedTab.setTextColor(Color.parseColor("#FFFFFF"));
        selectedTab.setBackgroundColor(Color.parseColor("#FF004C"));

        // The refresh comes after commentType is updated, so the new load uses the new filter.
        refreshHelper.refresh();
    }
}
