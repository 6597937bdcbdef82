/*
 * Shows the paged entries of one help category chosen in CommonProblemActivity. Each entry renders
 * either a nested vertical list of text and image rows or a fixed no-data text. Tapping an image
 * opens that image alone in the image viewer. The category is read from the intent in
 * getTitleText, and onLoadMore reads its id, so the title must be built before the first load in
 * createContentView.
 */
package com.pritera.store.buyer.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ContentCommonProblemBinding;
import com.pritera.store.buyer.databinding.ItemCommonProblem2Binding;
import com.pritera.store.buyer.databinding.ItemTextImageBinding;
import com.pritera.store.buyer.model.CommonProblem;
import com.pritera.store.buyer.model.CommonProblem2;
import com.pritera.store.buyer.model.TextImage;
import com.pritera.store.buyer.net.ResponseResult;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ErrorListener;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.ui.photoview.ImageViewPagerActivity;
import com.pritera.store.buyer.util.ImageLoader;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListController;
import com.garvario.recyclerrefresh.SimpleListController;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity2 extends TitleTemplateActivity implements ListContract.ItemBinder<CommonProblem2>, ListContract.LoadMoreListener {

    private ContentCommonProblemBinding contentBinding;
    /**
     * Supplies the page number and size for each request, takes each page's data, and steps the
     * page back when a request fails.
     */
    private RefreshListController pageList;
    /**
     * Set only from the intent in getTitleText.
     */
    private CommonProblem problem;

    private void setupList() {
        // This activity is the controller's load listener, so refreshes and further pages both go
        // through onLoadMore.
        pageList = RefreshListController.create(this, this).attachRefresh(contentBinding.refreshLayout, contentBinding.recyclerView).build();
        onLoadMore();
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_common_problem2, null, false);
    }

    @Override
    public void bindBinding(final CommonProblem2 item, ViewDataBinding binding, int position) {
        ItemCommonProblem2Binding itemBinding = (ItemCommonProblem2Binding) binding;
        // The entry is bound to the layout first; the content views are then chosen by whether the
        // entry has content.
        itemBinding.setProblem(item);
        // A null or empty content list counts as no data and shows the fixed text instead of the
        // nested list.
        if (item.getContent() != null && item.getContent().size() > 0) {
            itemBinding.rvProblems.setVisibility(View.VISIBLE);
            itemBinding.tvText.setVisibility(View.GONE);
            // A new nested controller is built for every bind and given the entry's content
            // directly, so its load-more listener has nothing to do.
            SimpleListController.create(new ListContract.LoadMoreListener() {
                @Override
                public void onLoadMore() {

                }
            }, new ListContract.ItemBinder<TextImage>() {
                @Override
                public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                    return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_text_image, null, false);
                }

                @Override
                public void bindBinding(final TextImage item, ViewDataBinding binding, final int position) {
                    ItemTextImageBinding textImageBinding = (ItemTextImageBinding) binding;
                    // Any type other than "text" is treated as an image URL. type must be non-null
                    // here. Each row shows only the view of its own kind.
                    textImageBinding.text.setVisibility(item.type.equals("text") ? View.VISIBLE : View.GONE);
                    textImageBinding.image.setVisibility(item.type.equals("text") ? View.GONE : View.VISIBLE);
                    if (item.type.equals("text")) {
                        textImageBinding.text.setText(item.content);
                    } else {
                        ImageLoader.loadGoodsImage(textImageBinding.image, item.content);
                        // The click listener captures this row's item, so each image opens its own
                        // URL.
                        textImageBinding.image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The viewer gets a one-item list with index 0, so only the tapped
                                // image is shown.
                                List<String> urls = new ArrayList<>();
                                urls.add(item.content);
                                Intent intent = new Intent(CommonProblemActivity2.this, ImageViewPagerActivity.class);
                                intent.putStringArrayListExtra("EXTRA_KEY_URLS", (ArrayList<String>) urls);
                                intent.putExtra("EXTRA_KEY_INDEX", 0);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }).attachVertical(itemBinding.rvProblems).build().setData(item.getContent());
        } else {
            // Both views are set on every bind because recycled rows may have shown an entry of
            // the other kind.
            itemBinding.rvProblems.setVisibility(View.GONE);
            itemBinding.tvText.setVisibility(View.VISIBLE);
            itemBinding.tvText.setText("暂无资料");
        }
    }

    @Override
    public String getTitleText() {
        // Stores the category for onLoadMore, which needs problem.id.
        problem = (CommonProblem) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        return problem.name;
    }

    @Override
    public View createContentView() {
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_common_problem, null, false);
        setupList();
        return contentBinding.getRoot();
    }

    @Override
    public void onLoadMore() {
        // Page number and size come from the refresh controller, so refresh and load-more share
        // this one request. On error the page is rolled back and the list stays unchanged.
        disposables.add(RxUtils.subscribeWithLoading(this, StoreApiClient.getStoreService().listForPage(problem.id, pageList.nextPage(), pageList.getPageSize()), new ErrorListener<ResponseResult<CommonProblem2>>() {
            @Override
            public void onResult(ResponseResult<CommonProblem2> paged) {
                pageList.setData(paged.result.data);
            }

            @Override
            public void onError(Throwable t) {
                pageList.rollbackPage();
            }
        }));
    }
}
