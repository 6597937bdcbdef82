/*
 * Dialog that lets a buyer pick one SKU of a product by choosing one option in each spec group,
 * then shows that SKU's price and adds it to the local cart. It must be shown before
 * setGoodsAndSkus, because the binding only exists after onCreate. setGoodsAndSkus turns the SKUs'
 * attribute strings into groups of option views through buildSpecList. Each option click runs
 * onOptionSelected, which records the pick, rebuilds the id key and looks up the SKU whose attrIds
 * equal it. The cart buttons then act on selectedSku through LocalDataManager.
 */
package com.pritera.store.buyer.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.pritera.store.buyer.LocalDataManager;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.DialogSkuBinding;
import com.pritera.store.buyer.db.ShopCartGoods;
import com.pritera.store.buyer.model.CategoryGoods;
import com.pritera.store.buyer.model.GuiGe;
import com.pritera.store.buyer.model.Sku;
import com.pritera.store.buyer.net.ResponseList;
import com.pritera.store.buyer.util.NumberFormatUtils;
import com.pritera.store.buyer.util.ScreenUtil;
import com.pritera.store.buyer.util.TintUtils;
import com.pritera.store.buyer.util.ToastUtil;
import com.pritera.store.buyer.view.widget.ColorTextView;

import java.util.ArrayList;
import java.util.List;

public class SkuDialog extends Dialog implements View.OnClickListener {

    /**
     * Filled by setGoodsAndSkus, which appends rather than replaces, and scanned on every
     * selection for an attrIds match.
     */
    private ArrayList<Sku> skuList = new ArrayList<>();

    /**
     * Replaced when a complete selection matches a SKU with a different id, and null while the
     * picks match no SKU.
     */
    private Sku selectedSku = new Sku();
    private DialogSkuBinding binding;
    /**
     * Passed with the chosen SKU to LocalDataManager.addSkuToCart.
     */
    private CategoryGoods categoryGoods;
    private ResponseList<Sku> skuResponse;
    /**
     * Parallel arrays with one slot per spec group, in buildSpecList order. A slot stays null
     * until an option of that group is picked, and together the two arrays form the key matched
     * against attrIds.
     */
    String[] selectedOptionIds;
    String[] selectedTitleIds;

    public SkuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 构建规格列表
     */
    public List<GuiGe> buildSpecList(ArrayList<Sku> skuList) {
        // The first SKU defines the groups and their order. Each "title:value" pair of its
        // attrValues becomes a group, taking titleId and the first option id from the pair at the
        // same index in attrIds, so both strings must list the same number of pairs in the same
        // order. Later SKUs only add unseen values to groups whose title already exists; a title
        // absent from the first SKU is dropped. Example: "Color:Red;Size:M" with "1:10;2:20", then
        // "Color:Blue;Size:M" with "1:11;2:20", gives Color [Red, Blue] with ids [10, 11] and Size
        // [M] with id [20].
        List<GuiGe> list = new ArrayList<>();
        for (int i = 0; i < skuList.size(); i++) {
            Sku sku = skuList.get(i);
            String attrValues = sku.attrValues;
            String attrIds = sku.attrIds;


            String[] attrValueStrings = attrValues.split(";");
            String[] attrIdStrings = attrIds.split(";");
            if (attrValueStrings != null) {
                if (list.size() > 0) {
                    for (int j = 0; j < attrValueStrings.length; j++) {
                        String[] attrValueSplit = attrValueStrings[j].split(":");
                        String[] titleIdSplit = attrIdStrings[j].split(":");
                        for (int k = 0; k < list.size(); k++) {
                            GuiGe existGuiGe = list.get(k);
                            if (existGuiGe.title.equals(attrValueSplit[0])) {
                                // Duplicates are judged by value text, so options and optionIds
                                // stay index-aligned with one entry per distinct value.
                                if (!existGuiGe.options.contains(attrValueSplit[1])) {
                                    existGuiGe.options.add(attrValueSplit[1]);
                                    existGuiGe.optionIds.add(titleIdSplit[1]);
                                }
                            }
                        }
                    }
                } else {
                    for (int j = 0; j < attrValueStrings.length; j++) {
                        GuiGe guiGe = new GuiGe();
                        String[] attrValueSplit = attrValueStrings[j].split(":");
                        String[] titleIdSplit = attrIdStrings[j].split(":");
                        guiGe.title = attrValueSplit[0];
                        guiGe.titleId = titleIdSplit[0];
                        guiGe.options.add(attrValueSplit[1]);
                        guiGe.optionIds.add(titleIdSplit[1]);
                        list.add(guiGe);
                    }
                }

            }
        }

        return list;
    }

    /**
     * Shows the cart amount for the selected SKU; needs binding, so it only works after onCreate.
     */
    public void setCartCount(int count) {
        binding.amountText.setText(count + "");
    }

    /**
     * 规格选项选中后，找出对应的Sku信息
     */
    public void onOptionSelected(final int titlePosition, final int optionPosition, final FlexboxLayout flexboxLayout) {
        // Every child in this group's FlexboxLayout carries the same GuiGe tag, and the children
        // were added in option order, so the child index also indexes optionIds.
        final int count = flexboxLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ColorTextView textView = (ColorTextView) flexboxLayout.getChildAt(i).findViewById(R.id.attrValues);
            if (i == optionPosition) {
                textView.setTextColor(TintUtils.getThemeColor(getContext()));
                textView.setSelected(true);
                GuiGe guiGe = (GuiGe) flexboxLayout.getChildAt(i).getTag();
                Log.e("8", "guige=" + guiGe + ",id=" + guiGe.optionIds.get(i));
                selectedTitleIds[titlePosition] = guiGe.titleId;
                selectedOptionIds[titlePosition] = guiGe.optionIds.get(i);
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setSelected(false);
            }
            TintUtils.setBackgroundTintedSelected(textView, getContext(), R.color.selecttor_nomal_color);
        }
        // Builds "titleId:optionId" for every group, joined by ';', which is the same shape as
        // Sku.attrIds. A group not yet picked contributes the text "null:null". Example: title ids
        // [1, 2] with option ids [11, 20] give "1:11;2:20".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < selectedTitleIds.length; i++) {
            stringBuffer.append(selectedTitleIds[i] + ":");
            stringBuffer.append(selectedOptionIds[i] + ";");
        }
        // Drops the separator left after the last group so the key can compare equal to attrIds.
        if (stringBuffer.charAt(stringBuffer.length() - 1) == ';') {
            stringBuffer.replace(stringBuffer.length() - 1, stringBuffer.length(), "");
        }
        Sku matchSku = null;
        for (int i = 0; i < skuList.size(); i++) {
            Sku sku = skuList.get(i);
            // The comparison is an exact string match, so the group order must match the pair
            // order inside attrIds; the first equal SKU wins.
            if (stringBuffer.toString().equals(sku.attrIds)) {
                matchSku = sku;
                break;
            }
        }
        // With no match nothing is selected and adding is off; with the same SKU chosen again,
        // price and cart controls stay as they were.
        if (matchSku == null) {
            selectedSku = null;
            binding.addProductNumberLayout.setVisibility(View.GONE);
            binding.addToShopCarButton.setSelected(false);
            binding.addToShopCarButton.setEnabled(false);
            return;
        }
        if (selectedSku != null && matchSku.id == selectedSku.id) {
            return;
        }
        selectedSku = matchSku;
        // A discounted SKU shows discountPrice as the price with its regular price struck through;
        // otherwise the struck-through text is hidden.
        if (matchSku.discountFlag) {
            binding.priceText.setText(getContext().getString(R.string.rmb_s, "" + NumberFormatUtils.formatNumber(matchSku.discountPrice.doubleValue())));
        } else {
            binding.priceText.setText(getContext().getString(R.string.rmb_s, "" + NumberFormatUtils.formatNumber(matchSku.price)));
        }
        if (matchSku.discountFlag) {
            binding.strikethroughPriceText.setVisibility(View.VISIBLE);
            binding.strikethroughPriceText.setText(getContext().getString(R.string.rmb_s, NumberFormatUtils.formatNumber(matchSku.price)));
            binding.strikethroughPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.strikethroughPriceText.setVisibility(View.GONE);
        }
        // Zero stock hides both the stepper and the add button. Otherwise the stepper appears when
        // the cart already holds this SKU, and the add button appears when it does not.
        if (matchSku.skuStock == 0) {
            binding.addProductNumberLayout.setVisibility(View.GONE);
            binding.addToShopCarButton.setVisibility(View.GONE);
        } else {
            ShopCartGoods shopCartGoods = LocalDataManager.getInstance().findBySkuId(matchSku.id);
            int amount = 0;
            if (shopCartGoods != null) {
                amount = shopCartGoods.realmGet$amount();
            }
            if (amount > 0) {
                binding.addProductNumberLayout.setVisibility(View.VISIBLE);
                binding.addToShopCarButton.setVisibility(View.GONE);
                binding.amountText.setText(amount + "");
            } else {
                binding.addProductNumberLayout.setVisibility(View.GONE);
                binding.addToShopCarButton.setVisibility(View.VISIBLE);
            }
        }
        // The add button is enabled only when every group has a non-empty option id; the first
        // empty slot disables it and returns before the tint below is applied.
        for (int i = 0; i < selectedOptionIds.length; i++) {
            if (TextUtils.isEmpty(selectedOptionIds[i])) {
                binding.addToShopCarButton.setSelected(false);
                binding.addToShopCarButton.setEnabled(false);
                return;
            }
            binding.addToShopCarButton.setSelected(true);
            binding.addToShopCarButton.setEnabled(true);
        }
        TintUtils.setBackgroundTintedSelected(binding.addToShopCarButton, getContext(), R.color.selecttor_nomal_color);
    }

    public void setGoodsAndSkus(CategoryGoods categoryGoods, ResponseList<Sku> response) {
        // binding is created in onCreate, so calling this before show() only shows a toast and
        // leaves the dialog empty.
        if (binding == null) {
            ToastUtil.showToast("先显示dialog.show()，再设置显示内容setXXX");
            return;
        }

        this.categoryGoods = categoryGoods;
        this.skuResponse = response;

        binding.goodsName.setText(categoryGoods.goodsName);
        // SKUs are appended to any already held, and groups are added to guigeLayout without
        // clearing it first.
        skuList.addAll(response.result);
        List<GuiGe> specList = buildSpecList(skuList);
        Log.e("8", "规格集合=" + specList);
        for (int i = 0; i < specList.size(); i++) {
            final GuiGe guiGe = specList.get(i);
            final View groupView = LayoutInflater.from(getContext()).inflate(R.layout.item_sku, null);
            TextView title = (TextView) groupView.findViewById(R.id.guiGeTitle);

            final FlexboxLayout flexboxLayout = (FlexboxLayout) groupView.findViewById(R.id.flexboxLayout);
            title.setText("" + guiGe.title);
            for (int j = 0; j < guiGe.options.size(); j++) {
                final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_attr, null);
                final TextView textView = (TextView) view.findViewById(R.id.attrValues);
                textView.setText("" + guiGe.options.get(j));
                // Each option view carries its group's GuiGe, so onOptionSelected can read titleId
                // and optionIds from it.
                view.setTag(guiGe);
                // These per-iteration copies let each listener report its own group and option
                // index.
                final int groupIndex = i;
                final int itemIndex = j;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionSelected(groupIndex, itemIndex, flexboxLayout);
                        Log.e("8", "点击第" + groupIndex + "组，第" + itemIndex + "项");
                    }
                });
                flexboxLayout.addView(view);
            }


            binding.guigeLayout.addView(groupView);
        }
        // One slot per group, all null until picked. onOptionSelected writes into these arrays, so
        // option clicks rely on this call having finished.
        selectedOptionIds = new String[specList.size()];
        selectedTitleIds = new String[specList.size()];
    }

    @Override
    public void onClick(View v) {
        // Every button, close included, does nothing while selectedSku is null, that is, while the
        // current picks match no SKU.
        if (selectedSku != null) {
            switch (v.getId()) {
                case R.id.increase:
                    // addSkuToCart returns the new amount, which the stepper then shows.
                    setCartCount(LocalDataManager.getInstance().addSkuToCart(categoryGoods, selectedSku));
                    break;
                case R.id.decrease:
                    ShopCartGoods shopCartGoods = LocalDataManager.getInstance().findBySkuId(selectedSku.id);
                    if (shopCartGoods != null) {
                        // Taking the amount to zero removes the SKU from the cart and swaps the
                        // stepper back for the add button instead of showing 0.
                        if ((shopCartGoods.realmGet$amount() - 1) <= 0) {
                            LocalDataManager.getInstance().removeSku(selectedSku);
                            binding.addProductNumberLayout.setVisibility(View.GONE);
                            binding.addToShopCarButton.setVisibility(View.VISIBLE);
                        } else {
                            setCartCount(LocalDataManager.getInstance().decreaseSkuAmount(selectedSku));
                        }
                    }
                    break;
                case R.id.addToShopCar:
                    // Swaps the add button for the stepper and puts the first unit in the cart.
                    binding.addProductNumberLayout.setVisibility(View.VISIBLE);
                    binding.addToShopCarButton.setVisibility(View.GONE);
                    setCartCount(LocalDataManager.getInstance().addSkuToCart(categoryGoods, selectedSku));
                    break;
                case R.id.close:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setGoodsAndSkus depends on this binding, which is why the dialog must be shown first.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_sku, null, false);
        setContentView(binding.getRoot());
        // The window is 80% of the screen width, with its height wrapping the content; a 1080 px
        // screen, for example, gives 864.
        int width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // onClick in this class handles all four buttons.
        binding.addToShopCarButton.setOnClickListener(this);
        binding.increaseButton.setOnClickListener(this);
        binding.decreaseButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        TintUtils.setTintedImage(getContext(), binding.increaseButton, R.mipmap.ic_increase);
        TintUtils.setTintedImage(getContext(), binding.decreaseButton, R.mipmap.ic_decrease);

    }
}
