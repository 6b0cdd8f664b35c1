/*
 * Moves a goods entry onto one row: the name and both prices as text, plus backgrounds, alpha and
 * badge visibility taken from the checked and recommend flags. Setting goods or invalidating sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock, reads the goods once and writes every view.
 */
package com.belrofen.anylocation.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belrofen.anylocation.R;

public class GoodsItemBindingImpl extends GoodsItemBinding {

    /**
     * Both are null because the layout includes no other layouts and locates no view by id, so
     * every view comes from the tagged array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Visible only while the goods are checked
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView checkedImage;
    // Visible only for recommended goods
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView recommendImage;

    public GoodsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array from the tagged views: 0 root, 1 image, 2 checked
        // badge, 3 recommend badge, 4 name, 5 current price, 6 original price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GoodsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The original price is slot 6 and the current price is slot 5,
        // passed in the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clearing each tag removes the marker mapBindings used to find that view.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkedImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.checkedImage.setTag(null);
        this.recommendImage = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.recommendImage.setTag(null);
        this.nameText.setTag(null);
        this.originPriceText.setTag(null);
        this.nowPriceText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty so the first pass fills every view, even before any goods are
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh and 0x1 means the goods changed. Either bit makes
                // executeBindings rewrite all views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the goods variable is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (com.belrofen.anylocation.BR.goods == variableId) {
            setGoods((galbedex.lib.entity.AppGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable galbedex.lib.entity.AppGoods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the goods property are told first, then a rebind is requested. The views
        // change only when executeBindings runs.
        notifyPropertyChanged(com.belrofen.anylocation.BR.goods);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The goods object is not observed, so later edits to the same object show only after
        // setGoods or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps any bit set during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean goodsChecked = false;
        java.lang.String goodsOriginPrice = null;
        Drawable imageViewBackground = null;
        java.lang.String goodsNowPrice = null;
        int checkedImageVisibility = 0x0;
        float goodsCheckedAlpha = 0.0f;
        Drawable rootLayoutBackground = null;
        java.lang.String goodsNowPriceValueOf = null;
        boolean goodsRecommend = false;
        int recommendImageVisibility = 0;
        galbedex.lib.entity.AppGoods goods = mGoods;
        java.lang.String goodsName = null;
        java.lang.String goodsOriginPriceValueOf = null;

        // Bits 0x1 and 0x2 lead to the same full rewrite. With neither set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null goods every value keeps its default: not checked, not recommended and
                // null strings.
                if (goods != null) {
                    // read goods.originPrice
                    goodsOriginPrice = goods.getOriginPrice();
                    // read goods.nowPrice
                    goodsNowPrice = goods.getNowPrice();
                    // read goods.recommend
                    goodsRecommend = goods.getRecommend();
                    // read goods.name
                    goodsName = goods.getName();
                    // read goods.checked
                    goodsChecked = goods.getChecked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsRecommend) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsChecked) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // String concatenation turns a null price into the text null, so with no goods
                // both price views show that word while the name view gets a null text.
                goodsOriginPriceValueOf = "" + goodsOriginPrice;
                goodsNowPriceValueOf = "" + goodsNowPrice;

                // read goods.recommend ? View.VISIBLE : View.GONE
                recommendImageVisibility = (goodsRecommend) ? View.VISIBLE : View.GONE;
                // Example: checked goods give the checked background to both the image and the
                // row, show the checked badge and use alpha 1.0. Unchecked goods use the normal
                // background, hide the badge with GONE and fade to 0.6.
                Context context = this.imageView.getContext();
                // read goods.checked ? R.drawable.goods_checked_bg : R.drawable.goods_normal_bg
                imageViewBackground = (goodsChecked) ? AppCompatResources.getDrawable(context, R.drawable.goods_checked_bg) : AppCompatResources.getDrawable(context, R.drawable.goods_normal_bg);
                // read goods.checked ? R.drawable.goods_checked_bg : R.drawable.goods_normal_bg
                rootLayoutBackground = (goodsChecked) ? AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.goods_checked_bg) : AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.goods_normal_bg);
                // read goods.checked ? View.VISIBLE : View.GONE
                checkedImageVisibility = (goodsChecked) ? View.VISIBLE : View.GONE;
                // read goods.checked ? 1.0f : 0.6f
                goodsCheckedAlpha = goodsChecked ? 1.0f : 0.6f;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                ViewBindingAdapter.setBackground(this.imageView, imageViewBackground);
                ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
                this.checkedImage.setVisibility(checkedImageVisibility);
                this.recommendImage.setVisibility(recommendImageVisibility);
                // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, goodsName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originPriceText, goodsOriginPriceValueOf);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nowPriceText, goodsNowPriceValueOf);
            // setAlpha exists only from API 11, so on older devices the views keep their current
            // alpha.
            if (getBuildSdkInt() >= 11) {

                    this.imageView.setAlpha(goodsCheckedAlpha);
                    this.nameText.setAlpha(goodsCheckedAlpha);
                    this.originPriceText.setAlpha(goodsCheckedAlpha);
                    this.nowPriceText.setAlpha(goodsCheckedAlpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
